/*
 * Immutable EventBus payload: the loaded CoachDetailBean is set once in the constructor and handed
 * unchanged to every subscriber.
 */
package almevo.dong.com.coachapp.event;

import almevo.dong.com.coachapp.bean.my.CoachDetailBean;

/**
 * EventBus message carrying the coach's profile once it has been loaded, for the profile tabs.
 */
public class EventCoachDetail {

    private final CoachDetailBean coachDetail;

    public EventCoachDetail(CoachDetailBean coachDetail) {
        this.coachDetail = coachDetail;
    }

    public CoachDetailBean getCoachDetail() {
        return coachDetail;
    }
}
