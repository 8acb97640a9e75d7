/*
 * Response model for a paged list of a member's shop visits. The page data sits at the top and the
 * visits are reached through get_embedded().getHashMaps(). Each visit is read-only and keeps both
 * times and the stay length as the server's text.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.home.CardListBean;

/**
 * A page of a member's shop visits: page plus _embedded.hashMaps.
 */
public class InSideLogBean {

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
         * One visit: entry and exit time, and the member's total minutes in the shop.
         */
        public static class HashMapsBean {

            private String intoShopTime;
            private String goShopTime;
            /**
             * Minutes as text; a value of "90" means an hour and a half.
             */
            private String allTime;

            public String getIntoShopTime() {
                return intoShopTime;
            }

            public String getGoShopTime() {
                return goShopTime;
            }

            public String getAllTime() {
                return allTime;
            }
        }
    }
}
