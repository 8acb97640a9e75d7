/*
 * Carries one page of bookable group sessions, reached through get_embedded().getHashMaps(). The
 * page data is inherited through the empty PageBean subclass, and a picked row is serialized
 * whole, choose flag included, when it is handed back.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A page of group-course sessions to book: page plus _embedded.hashMaps.
 */
public class GroupCourseListBean {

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
         * One session: course, coach, site, date and hours, bookings against capacity, and price.
         * Serializable: the picked session is handed back in an Intent.
         */
        public static class HashMapsBean implements Serializable {

            /**
             * id is a String, as in the course rows, though CoachCourseDetailBean's StArrangeBean
             * uses a long id.
             */
            private String id;
            private String courseName;
            private String coachName;
            private String siteName;
            private String signImg;
            /**
             * time, startTime and endTime are kept as unparsed text, so sorting or comparing
             * sessions by time needs parsing first.
             */
            private String time;
            private String startTime;
            private String endTime;
            /**
             * The two int counts, bookings and capacity: orderNum 8 with peopleNum 12 leaves 4
             * places.
             */
            private int orderNum;
            private int peopleNum;
            /**
             * The price is kept as a String, as in CoachCourseListBean.
             */
            private String salePrice;
            /**
             * Local selection flag of the picker list; not sent by the server.
             */
            private boolean choose;

            public String getId() {
                return id;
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

            public int getOrderNum() {
                return orderNum;
            }

            public int getPeopleNum() {
                return peopleNum;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * Sets only this row's flag; clearing a previously chosen row is left to the caller.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
