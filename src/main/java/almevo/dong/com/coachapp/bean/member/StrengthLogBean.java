/*
 * Response model for a paged list of a member's fitness tests. The page data sits at the top and
 * the tests are reached through get_embedded().getHashMaps(). Each row holds only the test's id,
 * date and coach, so the test results are not part of this model.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.home.CardListBean;

/**
 * A page of a member's fitness tests: page plus _embedded.hashMaps.
 */
public class StrengthLogBean {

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
         * One test: when, and by which coach.
         */
        public static class HashMapsBean {

            private long id;
            private String createDate;
            private String coach;

            public long getId() {
                return id;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCoach() {
                return coach;
            }
        }
    }
}
