/*
 * Unlike the reply beans, both fields have setters, so a row can be filled and ticked after it is
 * created.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * One free start time of a coach, as shown in the time picker, and whether it is ticked.
 */
public class CoachTimeBean {

    private String time;
    private boolean check;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
