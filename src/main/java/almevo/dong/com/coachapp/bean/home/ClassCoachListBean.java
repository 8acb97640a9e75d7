/*
 * Pairs a course with its coaches. The coach rows reuse CoachBuyBean's CoachListBean type, so a
 * coach here has the same fields, including the local choose flag.
 */
package almevo.dong.com.coachapp.bean.home;

import java.util.ArrayList;

/**
 * The detail of a private-coaching course: the course itself (stCoachClass) and the coaches who
 * teach it.
 */
public class ClassCoachListBean {

    private StCoachClassBean stCoachClass;
    /**
     * An ArrayList of the shared coach row type, kept in reply order.
     */
    private ArrayList<CoachBuyBean.OrderListBean.CoachListBean> coachList;

    public StCoachClassBean getStCoachClass() {
        return stCoachClass;
    }

    public ArrayList<CoachBuyBean.OrderListBean.CoachListBean> getCoachList() {
        return coachList;
    }

    /**
     * The course: its picture, name, length in minutes and price of one session.
     */
    public static class StCoachClassBean {

        /**
         * This course type is also reused by CoachCourseDetailBean for a private session's course.
         */
        private String signImg;
        private String coachName;
        /**
         * duration and singlePrice arrive as Strings, so any arithmetic on them needs parsing
         * first.
         */
        private String duration;
        private String singlePrice;

        public String getSignImg() {
            return signImg;
        }

        public String getCoachName() {
            return coachName;
        }

        public String getDuration() {
            return duration;
        }

        public String getSinglePrice() {
            return singlePrice;
        }
    }
}
