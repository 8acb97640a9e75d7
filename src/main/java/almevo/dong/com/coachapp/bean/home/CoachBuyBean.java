/*
 * Models the member's bought private courses as a flat list without paging, each order carrying
 * its own coach list. There are two choose flags, one per order and one per coach, so a picker can
 * mark an order and then a coach within it; both start false on every parsed object.
 */
package almevo.dong.com.coachapp.bean.home;

import java.util.ArrayList;
import java.util.List;

/**
 * The private-coaching courses a member has bought (orderList), each with its coaches.
 */
public class CoachBuyBean {

    /**
     * A plain list with no page data, so the whole set comes in one reply.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * One bought course: order, product, sessions left and the coaches who may teach it.
     */
    public static class OrderListBean {

        private long orderId;
        private long productId;
        private String productName;
        private int remainNum;
        /**
         * The same CoachListBean type backs ClassCoachListBean's coachList, so coach rows have one
         * shape in both replies.
         */
        private ArrayList<CoachListBean> coachList;
        /**
         * Local selection flag of the picker list; not sent by the server.
         */
        private boolean choose;

        public long getOrderId() {
            return orderId;
        }

        public long getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getRemainNum() {
            return remainNum;
        }

        public ArrayList<CoachListBean> getCoachList() {
            return coachList;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * Setting one order's flag does not clear any other order's flag; keeping a single choice
         * falls to the caller.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * A coach of the course: name, picture, gender (1 man) and level.
         */
        public static class CoachListBean {

            private long id;
            private String name;
            private String signImg;
            /**
             * An int here, where CoachCourseDetailBean uses a String for gender.
             */
            private int gender;
            /**
             * The level text; the key keeps the server's spelling.
             */
            private String leavel;
            /**
             * Local selection flag of the picker list; not sent by the server.
             */
            private boolean choose;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSignImg() {
                return signImg;
            }

            public int getGender() {
                return gender;
            }

            public String getLeavel() {
                return leavel;
            }

            public boolean isChoose() {
                return choose;
            }

            /**
             * As with the order flag, nothing here unsets the other coaches' flags.
             */
            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
