package almevo.dong.com.coachapp.bean.home;

/**
 * A row of the leave picker: the session's date and hours as text, and its course record id.
 */
public class SmallDateBean {

    private String date;
    private long stCourseRecordId;

    public SmallDateBean(String date, long stCourseRecordId) {
        this.date = date;
        this.stCourseRecordId = stCourseRecordId;
    }

    public String getDate() {
        return date;
    }
}
