/*
 * Wraps one page of order rows. Its page data uses CardListBean.PageBean directly, where the other
 * list beans declare their own empty subclass of it.
 */
package almevo.dong.com.coachapp.bean.home;

import java.util.List;

/**
 * A page of the coach's sale orders: page plus _embedded.hashMaps, each row shaped like
 * {@link MyAchievementBean.OrderListBean}.
 */
public class AllOrderBean {

    private CardListBean.PageBean page;
    /**
     * The leading underscore matches the response key.
     */
    private EmbeddedBean _embedded;

    public CardListBean.PageBean getPage() {
        return page;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public static class EmbeddedBean {

        private List<HashMapsBean> hashMaps;

        public List<HashMapsBean> getHashMaps() {
            return hashMaps;
        }

        /**
         * One order row: buyer, phone, date, product and price.
         */
        public static class HashMapsBean extends MyAchievementBean.OrderListBean {
        }
    }
}
