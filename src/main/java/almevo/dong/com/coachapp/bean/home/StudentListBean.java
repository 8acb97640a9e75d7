/*
 * Model of one booked student in a session. The fields keep the server's mixed snake_case and
 * camelCase spelling so each name matches its key. All fields except cancel come from the response
 * and are read-only. The screen writes cancel through setCancel before it draws the row.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * One student of a session (an element of the array the student-list call returns); the keys are
 * the server's column names.
 */
public class StudentListBean {

    private String member_id;
    /**
     * A long, while member_id is kept as text.
     */
    private long order_id;
    private String memberName;
    private String mobile;
    private String avatar;
    /**
     * "1" man, anything else woman.
     */
    private String gender;
    /**
     * time holds the day, and start_time and end_time hold the hours, all as text.
     */
    private String time;
    private String start_time;
    private String end_time;
    /**
     * Kept as the server's text, so compare it as a string, not as a number.
     */
    private String record_status;
    /**
     * Set by the screen: whether the booking may still be cancelled. Not sent by the server.
     */
    private boolean cancel;

    public String getMember_id() {
        return member_id;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getTime() {
        return time;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRecord_status() {
        return record_status;
    }

    public boolean isCancel() {
        return cancel;
    }

    /**
     * The only setter in the class; it sets the local flag and nothing else.
     */
    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
