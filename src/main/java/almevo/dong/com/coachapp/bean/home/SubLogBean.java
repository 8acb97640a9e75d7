/*
 * Response model for a paged list of records of every course kind. The page data is at the top
 * level, and the records sit under the embedded wrapper, reached through
 * get_embedded().getHashMaps(). One record type serves every kind, so a reader checks typeX before
 * relying on kind-specific fields such as duration for private sessions, or exceptNum and
 * arrangeNum for small classes. choose is the only field set on the client; every other field is
 * read-only.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A page of booking and class records of every kind: page plus _embedded.hashMaps.
 */
public class SubLogBean {

    private PageBean page;
    /**
     * The leading underscore matches the response key.
     */
    private EmbeddedBean _embedded;

    public PageBean getPage() {
        return page;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    /**
     * Paging data, as in {@link CardListBean.PageBean}.
     */
    public static class PageBean extends CardListBean.PageBean {
    }

    public static class EmbeddedBean {

        private List<HashMapsBean> hashMaps;

        public List<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        /**
         * One record. typeX is the kind: 1 group, 2 small class, 3 private, 4 trial; recordStatus
         * 0 not started, 1 booked, 2 signed in, 3 on leave, 4 absent, 5 cancelled. Serializable: a
         * record is handed to the student-list and plan screens in an Intent.
         */
        public static class HashMapsBean implements Serializable {

            /**
             * The record's own id. orderId names the order the booking belongs to.
             */
            private long id;
            private long orderId;
            /**
             * Kept as text, while the other ids here are longs.
             */
            private String stCourseId;
            /**
             * Read this first: it decides which of the kind-specific fields below apply.
             */
            private int typeX;
            /**
             * An int here, unlike the text record_status of the student list.
             */
            private int recordStatus;
            private String courseName;
            private String coachName;
            private String chargeMan;
            /**
             * The shop name; the key keeps the server's spelling.
             */
            private String shopNmae;
            private String siteName;
            private String signImg;
            /**
             * time and the start and end hours are all the server's text.
             */
            private String time;
            private String startTime;
            private String endTime;
            /**
             * Length of a private session in minutes.
             */
            private String duration;
            private String memberName;
            private String mobile;
            private int orderNum;
            private int peopleNum;
            /**
             * Small classes: sessions held so far out of arrangeNum.
             */
            private int exceptNum;
            /**
             * The planned number of small-class sessions. For example, with exceptNum 3 and
             * arrangeNum 10, three of the ten sessions have been held.
             */
            private int arrangeNum;
            /**
             * "1" when members may take leave.
             */
            private String isLeave;
            /**
             * Local selection flag of the picker list; not sent by the server.
             */
            private boolean choose;

            public long getId() {
                return id;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getStCourseId() {
                return stCourseId;
            }

            public int getTypeX() {
                return typeX;
            }

            public int getRecordStatus() {
                return recordStatus;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCoachName() {
                return coachName;
            }

            public String getChargeMan() {
                return chargeMan;
            }

            public String getShopNmae() {
                return shopNmae;
            }

            public String getSiteName() {
                return siteName;
            }

            public String getSignImg() {
                return signImg;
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

            public String getDuration() {
                return duration;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMobile() {
                return mobile;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getPeopleNum() {
                return peopleNum;
            }

            public int getExceptNum() {
                return exceptNum;
            }

            public int getArrangeNum() {
                return arrangeNum;
            }

            public String getIsLeave() {
                return isLeave;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * The picker writes the mark here. Because choose is a plain field of a Serializable
             * class, the mark goes along when the record is put into an Intent.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
