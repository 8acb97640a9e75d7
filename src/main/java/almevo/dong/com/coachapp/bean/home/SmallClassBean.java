/*
 * Wraps one course name, fixed by the constructor, as a row of the leave picker.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * The course name of one small-class session, a row of the leave picker's second level.
 */
public class SmallClassBean {

    private String courseName;

    public SmallClassBean(String courseName) {
        this.courseName = courseName;
    }
}
