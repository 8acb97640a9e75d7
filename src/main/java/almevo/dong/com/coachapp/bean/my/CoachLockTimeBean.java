/*
 * Gson data holder for one slot of the coach's day: Gson fills both fields from the JSON keys of
 * the same names, and code outside reads them only through the getters.
 */
package almevo.dong.com.coachapp.bean.my;

/**
 * One half-hour slot of a coach's working day (an element of the array the slot call returns):
 * its start time and its state, "0" free, "1" booked, "2" locked.
 */
public class CoachLockTimeBean {

    private String time;
    private String flag;

    public String getTime() {
        return time;
    }

    public String getFlag() {
        return flag;
    }
}
