/*
 * Mirrors the reply that lists a session's bookings, nesting the rows two levels deep, so readers
 * go through get_embedded().getHashMaps(). When the reply omits a level, that field stays null.
 */
package almevo.dong.com.coachapp.bean.course;

import java.util.List;

/**
 * The bookings of one group or small-class session, under _embedded.hashMaps.
 */
public class GroupSubListBean {

    /**
     * The leading underscore matches the response key.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        /**
         * The rows in reply order; no paging object is held for them.
         */
        private List<HashMapsBean> hashMaps;

        public List<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        /**
         * One booking: the member, how it was paid, how many places it holds and its record
         * status (0 not started, 1 booked, 2 signed in, 3 on leave, 4 absent, 5 cancelled).
         */
        public static class HashMapsBean {

            private long id;
            private long orderId;
            private String memberName;
            private String mobile;
            private String signImg;
            /**
             * An int here, while CoachCourseDetailBean carries gender as a String, so the two are
             * compared differently.
             */
            private int gender;
            /**
             * payType is an int here, whereas StArrangeBean keeps its payType as a String.
             */
            private int payType;
            private int buyNum;
            private int recordStatus;
            /**
             * 1 when the member may take leave; copied from the course by the detail screens.
             */
            private int isLeave;

            public long getId() {
                return id;
            }

            public long getOrderId() {
                return orderId;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSignImg() {
                return signImg;
            }

            public int getGender() {
                return gender;
            }

            public int getPayType() {
                return payType;
            }

            public int getBuyNum() {
                return buyNum;
            }

            public int getRecordStatus() {
                return recordStatus;
            }

            public int getIsLeave() {
                return isLeave;
            }

            /**
             * The only setter in the class; every other field keeps the value it was parsed with.
             */
            public void setIsLeave(int isLeave) {
                this.isLeave = isLeave;
            }
        }
    }
}
