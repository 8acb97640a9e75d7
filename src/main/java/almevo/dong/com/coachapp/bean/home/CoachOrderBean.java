/*
 * A flat data holder for one order record, with prices, quantities, contact details, timestamps,
 * identifiers and status codes. Each field is reached only through its own getter and setter, with
 * no validation, computing or link between fields. Many fields are typed Object, so they accept
 * any value, and callers must check the runtime type before they use one. The class implements
 * Serializable, so an instance can be passed whole, but only while every stored object is
 * serializable too.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;

/**
 * There is no constructor beyond the default one, so a new instance starts with 0 in every number
 * field and null in every String and Object field.
 */
public class CoachOrderBean implements Serializable{

    /**
     * orderId is a primitive long, so an unset order reads as 0. Code that needs to tell a missing
     * id apart must agree that 0 means unset.
     */
    private long orderId;
    private String productType;
    /**
     * These four prices, memPrice, transactionPrice, settlePrice and salePrice, are stored
     * independently. Setting one never recalculates another, so a caller that needs a total or a
     * difference must compute it.
     */
    private double memPrice;
    private double transactionPrice;
    private double settlePrice;
    private double salePrice;
    private long productId;
    private String productName;
    /**
     * Fields typed Object keep whatever was assigned, which may be a String, a Number or null.
     * Reading one needs an instanceof check before a cast.
     */
    private Object payTime;
    private Object payId;
    private String linkMan;
    private String linkPhone;
    private long memberId;
    /**
     * orderStatus is a plain int with no allowed range checked here. Any value, including
     * negatives, is stored unchanged.
     */
    private int orderStatus;
    private Object refundMoney;
    private Object actualMoney;
    /**
     * reductionPrice is a double, but refundMoney and actualMoney are Object. Arithmetic that
     * mixes them must first cast or convert the Object values to numbers.
     */
    private double reductionPrice;
    private Object refundUser;
    private String orderMemo;
    private Object innerMemo;
    private Object applyTime;
    private Object refundTime;
    /**
     * The five time fields startTime, endTime, overTime, beginTime and applyTime are Object, while
     * createDate and modifyDate are Strings. None is parsed, and their order in time is not
     * checked.
     */
    private Object startTime;
    private Object endTime;
    private Object overTime;
    private Object beginTime;
    /**
     * orderNum and remainNum are independent ints. Nothing stops remainNum from exceeding orderNum
     * or going below 0, and refundNum and finishNum, which are Objects, are not reconciled with
     * either.
     */
    private int orderNum;
    private int remainNum;
    private Object refundNum;
    private Object finishNum;
    private Object finishTime;
    private Object finishUser;
    private Object num;
    private Object sendContent;
    private Object orderCode;
    private Object payType;
    /**
     * lineType, status and orderSource default to 0, the same value an explicit 0 gives, so 0
     * cannot mark "not provided".
     */
    private int lineType;
    private String createUser;
    /**
     * shopId is a String while appId is a long, the same split used in StGroupBean. Comparisons
     * between these beans must use matching types.
     */
    private String shopId;
    private long appId;
    private String createBy;
    private String modifyBy;
    private int status;
    private int orderSource;
    private Object saasOrderId;
    private Object payFee;
    private Object siteId;
    /**
     * venueId is an int, but siteId is an Object. The two are not cross-checked.
     */
    private int venueId;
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
    /**
     * areaId is a String, unlike the numeric id fields, so it is compared with equals rather than
     * ==.
     */
    private String areaId;
    private Object windScale;
    private Object windDirection;
    private Object isFixed;
    private String createDate;
    private String modifyDate;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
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

    /**
     * Example of a typed read: if a Double of 12.5 was stored, then (Double) getRefundMoney()
     * yields 12.5. If an Integer of 12 was stored, that same cast throws a ClassCastException.
     * Casting to Number and calling doubleValue() handles both cases.
     */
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

    public double getReductionPrice() {
        return reductionPrice;
    }

    public void setReductionPrice(double reductionPrice) {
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

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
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
     * Any int is accepted, so a decrement below 0 is stored as is and must be guarded by the
     * caller.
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

    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public Object getSendContent() {
        return sendContent;
    }

    public void setSendContent(Object sendContent) {
        this.sendContent = sendContent;
    }

    public Object getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(Object orderCode) {
        this.orderCode = orderCode;
    }

    public Object getPayType() {
        return payType;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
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

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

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

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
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

    public Object getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(Object isFixed) {
        this.isFixed = isFixed;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * This stores the given string without parsing it, so its format is set entirely by whoever
     * calls the setter.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
