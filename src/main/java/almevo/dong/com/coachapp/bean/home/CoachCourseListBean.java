/*
 * Carries one page of course rows for a picker, reached through get_embedded().getHashMaps(). The
 * same row type serves private courses, small classes and trials. Serialization copies every
 * field, so the choose flag goes along with the picked row.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of courses to pick from (private, small-class or trial): page plus _embedded.hashMaps.
 */
public class CoachCourseListBean {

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

        private ArrayList<HashMapsBean> hashMaps;

        public ArrayList<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        /**
         * One course. Serializable: the picked course is handed back in an Intent.
         */
        public static class HashMapsBean implements Serializable {

            /**
             * id is a String here, unlike the long ids of the coach and member rows.
             */
            private String id;
            private String groupName;
            private String coachName;
            private String signImg;
            /**
             * Length of a session in minutes.
             */
            private String duration;
            /**
             * orderNum and highNum are ints, unlike the String orderNum of
             * CoachCourseDetailBean.StGroupBean.
             */
            private int orderNum;
            private int highNum;
            /**
             * The price is kept as a String; parse it before comparing or adding, so "99.00"
             * becomes 99.0.
             */
            private String salePrice;
            /**
             * Local selection flag of the picker list; not sent by the server.
             */
            private boolean choose;

            public String getId() {
                return id;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getCoachName() {
                return coachName;
            }

            public String getSignImg() {
                return signImg;
            }

            public String getDuration() {
                return duration;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getHighNum() {
                return highNum;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * Changes only this row; a single-choice list must unset the previously chosen row
             * itself.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
