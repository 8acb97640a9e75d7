/*
 * Read-only model of one training plan together with its sessions. The session list reuses the
 * course table's entry type, so each session has the same shape as a timetable entry. The done
 * count is text while the planned count is an int, so a progress figure needs a parse first.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.course.CourseTableBean;

/**
 * A member's training plan: who made it and when, its dates, its pictures, how many of the planned
 * sessions are done, and the sessions added to it.
 */
public class PlanDetailBean {

    /**
     * id identifies the plan, and memberId identifies the member it belongs to.
     */
    private long id;
    private long memberId;
    private String planName;
    private String coach;
    private String createDate;
    private String startDate;
    private String endDate;
    /**
     * Picture URLs, comma separated.
     */
    private String imgs;
    private String content;
    private int planClassNum;
    /**
     * Text, unlike planClassNum. For example, "3" done of 10 planned gives a progress of 3 / 10
     * once it is parsed.
     */
    private String completedClassNum;
    /**
     * The sessions, shaped like the course table's entries.
     */
    private List<CourseTableBean.BeanBean> courses;

    public long getId() {
        return id;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCoach() {
        return coach;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImgs() {
        return imgs;
    }

    public String getContent() {
        return content;
    }

    public int getPlanClassNum() {
        return planClassNum;
    }

    public String getCompletedClassNum() {
        return completedClassNum;
    }

    public List<CourseTableBean.BeanBean> getCourses() {
        return courses;
    }
}
