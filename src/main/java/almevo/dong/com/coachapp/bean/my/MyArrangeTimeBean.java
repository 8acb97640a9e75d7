/*
 * Mutable holder for one day's row of the schedule list. It can be filled through its setters or
 * by Gson, and is read when the row is drawn.
 */
package almevo.dong.com.coachapp.bean.my;

/**
 * One day of the coach's weekly schedule as the schedule list shows it: the date, the weekday and
 * the working times, comma separated.
 */
public class MyArrangeTimeBean {

    private String date;
    private String week;
    /**
     * Kept as one string; nothing in this class splits it into separate times.
     */
    private String timeList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTimeList() {
        return timeList;
    }

    public void setTimeList(String timeList) {
        this.timeList = timeList;
    }
}
