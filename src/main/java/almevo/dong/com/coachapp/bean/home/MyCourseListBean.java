/*
 * Carries one page of the coach's sessions, reached through get_embedded().getHashMaps(). One row
 * type serves all four kinds, told apart by the String type, so a check must compare text, "3"
 * rather than 3. Field names mix camelCase and underscore forms, and the getters follow them
 * exactly.
 */
package almevo.dong.com.coachapp.bean.home;

import java.util.List;

/**
 * A page of the coach's sessions of every kind: page plus _embedded.hashMaps.
 */
public class MyCourseListBean {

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
         * One session. type is "1" group, "2" small class, "3" private, "4" trial; the keys are
         * the server's column names.
         */
        public static class HashMapsBean {

            /**
             * id and st_course_id are longs here, whereas the course and session picker rows use
             * String ids.
             */
            private long id;
            private long st_course_id;
            /**
             * Compared as text: "3".equals(getType()) selects private sessions and also copes with
             * a null type.
             */
            private String type;
            private String course_name;
            private String coach_name;
            private String signImg;
            /**
             * time, start_time and end_time are unparsed text.
             */
            private String time;
            private String start_time;
            private String end_time;
            private String siteName;
            /**
             * orderNum keeps camelCase while people_num uses the underscore form, so the getters
             * differ: getOrderNum and getPeople_num.
             */
            private int orderNum;
            private int people_num;
            /**
             * Spelled chargeMen here, while StGroupBean names its field chargeMan; a value read
             * from one bean does not come through the other bean's getter.
             */
            private String chargeMen;
            private int arrangeNum;
            private int groupNum;
            private String memberName;

            public long getId() {
                return id;
            }

            public long getSt_course_id() {
                return st_course_id;
            }

            public String getType() {
                return type;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCoach_name() {
                return coach_name;
            }

            public String getSignImg() {
                return signImg;
            }

            public String getTime() {
                return time;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getSiteName() {
                return siteName;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getPeople_num() {
                return people_num;
            }

            public String getChargeMen() {
                return chargeMen;
            }

            public int getArrangeNum() {
                return arrangeNum;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public String getMemberName() {
                return memberName;
            }
        }
    }
}
