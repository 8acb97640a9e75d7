/*
 * Immutable EventBus payload holding the member search text. The keyword is fixed at construction
 * and read back through getMyCourseDate.
 */
package almevo.dong.com.coachapp.event;

/**
 * EventBus message carrying the member search text typed on the member screen.
 */
public class EventMemberList {

    private final String keyword;

    public EventMemberList(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The search text (the getter's name is the one the member list reads).
     */
    public String getMyCourseDate() {
        return keyword;
    }
}
