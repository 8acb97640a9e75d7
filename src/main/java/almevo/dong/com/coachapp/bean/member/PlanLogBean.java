/*
 * Response model for a paged list of a member's training plans. The page data sits at the top
 * level and the plans are reached through get_embedded().getHashMaps(). Each plan row carries the
 * summary fields of PlanDetailBean but not its content or sessions. The row's id links it to the
 * full plan.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.home.CardListBean;

/**
 * A page of a member's training plans: page plus _embedded.hashMaps.
 */
public class PlanLogBean {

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
         * One plan, as in {@link PlanDetailBean} without its sessions.
         */
        public static class HashMapsBean {

            /**
             * The plan's id, the same id that PlanDetailBean holds.
             */
            private long id;
            private String planName;
            private String coach;
            private String createDate;
            private String startDate;
            private String endDate;
            /**
             * Picture URLs, comma separated, as in PlanDetailBean.
             */
            private String imgs;
            private int planClassNum;
            /**
             * Done sessions are text and planned ones (planClassNum) are an int, so parse this
             * before comparing the two.
             */
            private String completedClassNum;

            public long getId() {
                return id;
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

            public int getPlanClassNum() {
                return planClassNum;
            }

            public String getCompletedClassNum() {
                return completedClassNum;
            }
        }
    }
}
