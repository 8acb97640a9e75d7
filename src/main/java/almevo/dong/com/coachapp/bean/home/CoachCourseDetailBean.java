/*
 * Holds one session's detail. stArrange describes the session itself, and one of stCoachClass,
 * stTeam or stGroup describes the course behind it, so a reader picks the course object by the
 * kind of session and checks it for null. Top-level fields add the coach, the site, the booked
 * member and a sign-in count. Several values are typed unevenly between levels: signNum sits both
 * here and in stArrange, gender is a String here but an int in the list beans, and orderNum is an
 * int in stArrange but a String in stGroup.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * The detail of one scheduled session (stArrange) with the course it belongs to: a private course
 * (stCoachClass), a group course (stTeam) or a small class (stGroup), plus the booked member and the
 * coach.
 */
public class CoachCourseDetailBean {

    private StArrangeBean stArrange;
    /**
     * Reuses ClassCoachListBean's course type, so a private session's course carries the same
     * picture, name, length and single price.
     */
    private ClassCoachListBean.StCoachClassBean stCoachClass;
    private StTeamBean stTeam;
    private StGroupBean stGroup;
    private String coachName;
    private String siteName;
    /**
     * Also present in stArrange; the two are parsed independently, and nothing here keeps them
     * equal.
     */
    private int signNum;
    private String memberName;
    private String mobile;
    private String avatar;
    /**
     * "1" man, "2" woman.
     */
    private String gender;

    public StArrangeBean getStArrange() {
        return stArrange;
    }

    public ClassCoachListBean.StCoachClassBean getStCoachClass() {
        return stCoachClass;
    }

    public StTeamBean getStTeam() {
        return stTeam;
    }

    public StGroupBean getStGroup() {
        return stGroup;
    }

    public String getCoachName() {
        return coachName;
    }

    public String getSiteName() {
        return siteName;
    }

    public int getSignNum() {
        return signNum;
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

    /**
     * The session: its date and hours, bookings and capacity, and its status (0 not started,
     * 1 booked, 2 signed in, 3 on leave, 4 absent, 5 cancelled).
     */
    public static class StArrangeBean {

        private long id;
        private long stCourseId;
        private long orderId;
        private long memberId;
        private String courseName;
        /**
         * time, startTime and endTime stay Strings, so any date or hour arithmetic needs parsing
         * first.
         */
        private String time;
        private String startTime;
        private String endTime;
        /**
         * An int here but a String in StGroupBean, so the two counts cannot be compared without
         * parsing.
         */
        private int orderNum;
        private int peopleNum;
        private int signNum;
        private int status;
        /**
         * "4" member card, "17" signed bill, anything else other.
         */
        private String payType;

        public long getId() {
            return id;
        }

        public long getStCourseId() {
            return stCourseId;
        }

        public long getOrderId() {
            return orderId;
        }

        public long getMemberId() {
            return memberId;
        }

        public String getCourseName() {
            return courseName;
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

        public int getOrderNum() {
            return orderNum;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public int getSignNum() {
            return signNum;
        }

        public int getStatus() {
            return status;
        }

        public String getPayType() {
            return payType;
        }
    }

    /**
     * The group course of a group session.
     */
    public static class StTeamBean {

        /**
         * Only the picture is kept from the group course.
         */
        private String signImg;

        public String getSignImg() {
            return signImg;
        }
    }

    /**
     * The small class of a small-class session.
     */
    public static class StGroupBean {

        private String signImg;
        private String chargeMan;
        private int arrangeNum;
        private int groupNum;
        /**
         * highNum also appears, as an int, on the rows of CoachCourseListBean.
         */
        private int highNum;
        /**
         * Bookings as text; the detail screen parses it.
         */
        private String orderNum;
        /**
         * 1 when members may take leave.
         */
        private int isLeave;

        public String getSignImg() {
            return signImg;
        }

        public String getChargeMan() {
            return chargeMan;
        }

        public int getArrangeNum() {
            return arrangeNum;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public int getHighNum() {
            return highNum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        /**
         * Read by the detail screens and copied onto each booking through GroupSubListBean's
         * setIsLeave.
         */
        public int getIsLeave() {
            return isLeave;
        }
    }
}
