/*
 * Holds one sub-order record through private fields with a plain getter and setter for each. It
 * has no behaviour beyond storing and returning values. Its field names, types and order match
 * CoachSubOrderBean exactly, but the two classes share no supertype. Code written for one cannot
 * take the other, and a change to one is not carried over. Serializable lets an instance pass
 * through Java's default serialization, which writes every non-transient field.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime computes one from the class layout. Any field
 * added, removed or retyped makes previously serialized instances unreadable, raising
 * InvalidClassException on load.
 */
public class GroupSubOrderBean  implements Serializable {


    /**
     * Primitive long defaulting to 0, so an unset id and an id of 0 look the same. productId,
     * memberId and appId behave the same way.
     */
    private long orderId;
    private int productType;
    /**
     * memPrice, transactionPrice, settlePrice and salePrice are doubles starting at 0.0.
     * Arithmetic on them is binary floating point, so 0.1 + 0.2 yields 0.30000000000000004.
     * Displayed or compared totals need explicit rounding.
     */
    private double memPrice;
    private double transactionPrice;
    private double settlePrice;
    private double salePrice;
    private long productId;
    private String productName;
    /**
     * Object-typed, so it accepts any value, and readers must check its type before casting or
     * face ClassCastException at read time. It is null until set. Whatever it holds must be
     * Serializable when the bean is serialized, or NotSerializableException is thrown.
     */
    private Object payTime;
    private Object payId;
    /**
     * linkMan and linkPhone are stored verbatim, with no trimming or format check. Null and empty
     * strings are both accepted.
     */
    private String linkMan;
    private String linkPhone;
    private long memberId;
    /**
     * No allowed values are declared or enforced. The default 0 is indistinguishable from a status
     * explicitly set to 0.
     */
    private int orderStatus;
    private Object refundMoney;
    private Object actualMoney;
    private Object reductionPrice;
    private Object refundUser;
    private String orderMemo;
    private Object innerMemo;
    private Object applyTime;
    private Object refundTime;
    private Object overTime;
    private Object beginTime;
    /**
     * orderNum, remainNum and num are independent ints. The class never checks that remainNum
     * stays within 0 and orderNum, or that any count is non-negative.
     */
    private int orderNum;
    private int remainNum;
    private Object refundNum;
    private Object finishNum;
    private Object finishTime;
    private Object finishUser;
    private int num;
    private String sendContent;
    private String orderCode;
    private int payType;
    private int lineType;
    private Object createUser;
    /**
     * shopId and areaId are strings, unlike the long ids, so comparisons on them need equals
     * rather than ==.
     */
    private String shopId;
    private long appId;
    private Object createBy;
    private Object modifyBy;
    private int status;
    private int orderSource;
    private Object saasOrderId;
    private Object payFee;
    private Object siteId;
    private Object venueId;
    private Object settleType;
    private Object settleUser;
    private Object payMemo;
    private Object couponPrice;
    private Object couponId;
    private Object bndOrderId;
    private Object payOrderId;
    private Object refundSetMoney;
    private Object codeDay;
    private Object codeNight;
    private String areaId;
    private Object windScale;
    private Object windDirection;
    private Object isFixed;
    /**
     * Times and dates are kept as unparsed strings. Sorting them with compareTo follows character
     * order, so "9:00" lands after "10:00" while "09:00" lands before it. Only a uniform,
     * zero-padded layout sorts in time order.
     */
    private String startTime;
    private String endTime;
    private String createDate;
    private String modifyDate;

    public long getOrderId() {
        return orderId;
    }

    /**
     * Setters store the argument directly, with no checks and no notification. Code that already
     * read the old value must read again to see the change.
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public double getMemPrice() {
        return memPrice;
    }

    public void setMemPrice(double memPrice) {
        this.memPrice = memPrice;
    }

    public double getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(double transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public double getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(double settlePrice) {
        this.settlePrice = settlePrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the same reference that was stored. A mutable object placed here can be changed by
     * any holder of that reference, and the bean reflects it.
     */
    public Object getPayTime() {
        return payTime;
    }

    public void setPayTime(Object payTime) {
        this.payTime = payTime;
    }

    public Object getPayId() {
        return payId;
    }

    public void setPayId(Object payId) {
        this.payId = payId;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(Object refundMoney) {
        this.refundMoney = refundMoney;
    }

    public Object getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(Object actualMoney) {
        this.actualMoney = actualMoney;
    }

    public Object getReductionPrice() {
        return reductionPrice;
    }

    public void setReductionPrice(Object reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public Object getRefundUser() {
        return refundUser;
    }

    public void setRefundUser(Object refundUser) {
        this.refundUser = refundUser;
    }

    public String getOrderMemo() {
        return orderMemo;
    }

    public void setOrderMemo(String orderMemo) {
        this.orderMemo = orderMemo;
    }

    public Object getInnerMemo() {
        return innerMemo;
    }

    public void setInnerMemo(Object innerMemo) {
        this.innerMemo = innerMemo;
    }

    public Object getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Object applyTime) {
        this.applyTime = applyTime;
    }

    public Object getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Object refundTime) {
        this.refundTime = refundTime;
    }

    public Object getOverTime() {
        return overTime;
    }

    public void setOverTime(Object overTime) {
        this.overTime = overTime;
    }

    public Object getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Object beginTime) {
        this.beginTime = beginTime;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Not derived: the value is whatever was last set. It can contradict orderNum, refundNum or
     * finishNum, since nothing here reconciles them.
     */
    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public Object getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(Object refundNum) {
        this.refundNum = refundNum;
    }

    public Object getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(Object finishNum) {
        this.finishNum = finishNum;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public Object getFinishUser() {
        return finishUser;
    }

    public void setFinishUser(Object finishUser) {
        this.finishUser = finishUser;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(Object modifyBy) {
        this.modifyBy = modifyBy;
    }

    /**
     * Independent of orderStatus. Updating one field does not touch the other.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public Object getSaasOrderId() {
        return saasOrderId;
    }

    public void setSaasOrderId(Object saasOrderId) {
        this.saasOrderId = saasOrderId;
    }

    public Object getPayFee() {
        return payFee;
    }

    public void setPayFee(Object payFee) {
        this.payFee = payFee;
    }

    public Object getSiteId() {
        return siteId;
    }

    public void setSiteId(Object siteId) {
        this.siteId = siteId;
    }

    public Object getVenueId() {
        return venueId;
    }

    public void setVenueId(Object venueId) {
        this.venueId = venueId;
    }

    public Object getSettleType() {
        return settleType;
    }

    public void setSettleType(Object settleType) {
        this.settleType = settleType;
    }

    public Object getSettleUser() {
        return settleUser;
    }

    public void setSettleUser(Object settleUser) {
        this.settleUser = settleUser;
    }

    public Object getPayMemo() {
        return payMemo;
    }

    public void setPayMemo(Object payMemo) {
        this.payMemo = payMemo;
    }

    public Object getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Object couponPrice) {
        this.couponPrice = couponPrice;
    }

    public Object getCouponId() {
        return couponId;
    }

    public void setCouponId(Object couponId) {
        this.couponId = couponId;
    }

    public Object getBndOrderId() {
        return bndOrderId;
    }

    public void setBndOrderId(Object bndOrderId) {
        this.bndOrderId = bndOrderId;
    }

    public Object getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(Object payOrderId) {
        this.payOrderId = payOrderId;
    }

    public Object getRefundSetMoney() {
        return refundSetMoney;
    }

    public void setRefundSetMoney(Object refundSetMoney) {
        this.refundSetMoney = refundSetMoney;
    }

    public Object getCodeDay() {
        return codeDay;
    }

    public void setCodeDay(Object codeDay) {
        this.codeDay = codeDay;
    }

    public Object getCodeNight() {
        return codeNight;
    }

    public void setCodeNight(Object codeNight) {
        this.codeNight = codeNight;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public Object getWindScale() {
        return windScale;
    }

    public void setWindScale(Object windScale) {
        this.windScale = windScale;
    }

    public Object getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(Object windDirection) {
        this.windDirection = windDirection;
    }

    /**
     * Typed as Object, so a truth test must allow for null and for non-Boolean values.
     * Boolean.TRUE.equals(getIsFixed()) returns false for null or for the string "true".
     */
    public Object getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(Object isFixed) {
        this.isFixed = isFixed;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Passes the stored text back untouched. Malformed or empty dates are not detected here.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    /**
     * A null argument is stored and later returned by getModifyDate.
     */
    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
