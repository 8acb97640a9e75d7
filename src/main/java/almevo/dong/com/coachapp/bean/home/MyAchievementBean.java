/*
 * Holds a summary of money figures plus a list of order rows, with plain accessors and no
 * calculation. The money figures are kept as strings, so nothing here adds them or checks them
 * against each other. The rows are instances of the nested OrderListBean, kept in an ArrayList
 * that the bean stores and returns by reference.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes orderList along with its elements. Each element's class must therefore
 * be Serializable, which OrderListBean is.
 */
public class MyAchievementBean  implements Serializable {


    /**
     * Money values are strings, so sumMoney is never computed from classMoney, buyCardMoney,
     * renewMoney and otherMoney. Any arithmetic needs parsing first, and parsing fails on null or
     * non-numeric text.
     */
    private String sumMoney;
    /**
     * Stored separately from orderList and never compared with orderList.size(), so the two can
     * disagree.
     */
    private int num;
    private String classMoney;
    private String buyCardMoney;
    private String renewMoney;
    private String otherMoney;

    public String getOtherMoney() {
        return otherMoney;
    }

    public void setOtherMoney(String otherMoney) {
        this.otherMoney = otherMoney;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getClassMoney() {
        return classMoney;
    }

    public void setClassMoney(String classMoney) {
        this.classMoney = classMoney;
    }

    public String getBuyCardMoney() {
        return buyCardMoney;
    }

    public void setBuyCardMoney(String buyCardMoney) {
        this.buyCardMoney = buyCardMoney;
    }

    public String getRenewMoney() {
        return renewMoney;
    }

    public void setRenewMoney(String renewMoney) {
        this.renewMoney = renewMoney;
    }

    /**
     * Returns the stored list itself, or null if none was set. Adding or removing items through
     * the returned list changes the bean's contents.
     */
    public ArrayList<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * The field is declared after its accessors, which Java allows. It stays null until
     * setOrderList is called.
     */
    private ArrayList<OrderListBean> orderList;

    /**
     * Declared static, so rows can be created without an outer MyAchievementBean. Its own
     * Serializable declaration is what lets the outer list serialize.
     */
    public static class OrderListBean  implements Serializable{

        /**
         * orderId and memberId are strings here, while the sub-order beans hold them as long.
         * Moving values between them needs conversion, and Long.parseLong fails on null or
         * non-numeric text.
         */
        private String memberId;
        private String avatar;
        private String productName;
        private String orderId;
        private int productType;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        private String createDate;
        private String linkMan;
        /**
         * The price is text like the outer money fields, so no numeric format is enforced.
         */
        private String memberPrice;
        private String linkPhone;

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }
}
