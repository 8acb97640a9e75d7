/*
 * Immutable EventBus payload: the picked date string is fixed at construction, so every subscribed
 * course page receives the same value.
 */
package almevo.dong.com.coachapp.event;

/**
 * EventBus message carrying the date picked on the course screen, for its course list pages.
 */
public class EventMyCourseDate {

    private final String myCourseDate;

    public EventMyCourseDate(String myCourseDate) {
        this.myCourseDate = myCourseDate;
    }

    public String getMyCourseDate() {
        return myCourseDate;
    }
}
