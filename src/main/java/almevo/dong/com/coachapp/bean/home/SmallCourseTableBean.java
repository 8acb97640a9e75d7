/*
 * Read-only model of one timetable session. Every field comes from the response and is exposed
 * only by a getter, with no setters. The stCourseRecordId value is the number that identifies the
 * session.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * One session of a small class's timetable (an element of the array the timetable call returns).
 */
public class SmallCourseTableBean {

    /**
     * A long id; the other values here are all text.
     */
    private long stCourseRecordId;
    private String courseName;
    private String coachName;
    private String siteName;
    /**
     * The date, yyyy-MM-dd.
     */
    private String time;
    /**
     * The start and end hours of the session on the day given by time, kept as text.
     */
    private String startTime;
    private String endTime;

    public long getStCourseRecordId() {
        return stCourseRecordId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTime() {
        return time;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
