/*
 * Response model for a member's order history. It holds three sums at the top level and a paged
 * order list under result, reached through getResult().getContent(). Every amount is kept as the
 * server's text: orderMoney, cardOrderMoney, otherMoney and each order's memPrice. A caller
 * therefore parses them before doing any arithmetic. Unlike the other paged models, the list key
 * here is content under result rather than an embedded wrapper.
 */
package almevo.dong.com.coachapp.bean.member;

import java.util.List;

import almevo.dong.com.coachapp.bean.home.CardListBean;

/**
 * A member's orders: the sums (all orders, card orders, other orders) and, under result, a page of
 * the orders themselves.
 */
public class FinanceLogBean {

    /**
     * All three sums are text, so parse them before comparing or adding them.
     */
    private String orderMoney;
    private String cardOrderMoney;
    private String otherMoney;
    private ResultBean result;

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getCardOrderMoney() {
        return cardOrderMoney;
    }

    public String getOtherMoney() {
        return otherMoney;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * One page of orders: page plus content.
     */
    public static class ResultBean {

        private PageBean page;
        private List<ContentBean> content;

        public PageBean getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Paging data, as in {@link CardListBean.PageBean}.
         */
        public static class PageBean extends CardListBean.PageBean {
        }

        /**
         * One order: the product and its type (0 card, 2 small class, 4 group, 5 private, ...),
         * count, shop, pay time and type, and the amount paid.
         */
        public static class ContentBean {

            /**
             * Kept as text here, while other models keep ids as longs.
             */
            private String orderId;
            /**
             * An int code, compared with the values in the class comment.
             */
            private int productType;
            private String productName;
            private int cardType;
            private int num;
            /**
             * The shop name; the key keeps the server's spelling.
             */
            private String shopNmae;
            private String payTime;
            /**
             * An int code for how the order was paid; its meanings are not defined in this model.
             */
            private int payType;
            /**
             * The amount paid, as text; parse it before adding orders up.
             */
            private String memPrice;

            public String getOrderId() {
                return orderId;
            }

            public int getProductType() {
                return productType;
            }

            public String getProductName() {
                return productName;
            }

            public int getCardType() {
                return cardType;
            }

            public int getNum() {
                return num;
            }

            public String getShopNmae() {
                return shopNmae;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getPayType() {
                return payType;
            }

            public String getMemPrice() {
                return memPrice;
            }
        }
    }
}
