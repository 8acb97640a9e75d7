/*
 * Carries one sub-order record as a flat set of private fields, each reached only through its own
 * getter and setter. There is no logic, validation or link between fields. A value put in through
 * a setter comes back unchanged from the matching getter until it is set again. Because the class
 * implements Serializable, a whole instance can go through Java's default serialization, which
 * writes every non-transient field. Ids and counts use primitives, prices use doubles, dates and
 * start/end times use strings, and the remaining fields are typed only as Object.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping any field changes that value, and copies serialized before the change then
 * fail to load with InvalidClassException.
 */
public class CoachSubOrderBean  implements Serializable {


    /**
     * A primitive long starts at 0 and can never be null. A bean whose orderId was never set
     * cannot be told apart from one set to 0. The same holds for productId, memberId and appId.
     */
    private long orderId;
    private int productType;
    /**
     * The four price fields are binary doubles that start at 0.0. Sums of them can drift: 0.1 +
     * 0.2 evaluates to 0.30000000000000004. Any total built from them needs rounding before it is
     * shown or compared with ==.
     */
    private double memPrice;
    private double transactionPrice;
    private double settlePrice;
    private double salePrice;
    private long productId;
    private String productName;
    /**
     * Declared as Object, so any value can be stored here and every reader must check the runtime
     * type before casting. A wrong cast only fails, with ClassCastException, when the value is
     * read. These fields stay null until set. During serialization each held value must itself be
     * Serializable, or writeObject throws NotSerializableException.
     */
    private Object payTime;
    private Object payId;
    /**
     * Contact text is stored exactly as given, including null or empty strings. No format check is
     * made on the phone value.
     */
    private String linkMan;
    private String linkPhone;
    private long memberId;
    /**
     * A plain int with no constants or range check here, so 0 is both the unset default and a
     * storable status.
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
     * orderNum and remainNum are independent. Nothing keeps remainNum between zero and orderNum,
     * and setting one never changes the other, refundNum or finishNum.
     */
    private int orderNum;
    private int remainNum;
    private Object refundNum;
    private Object finishNum;
    private Object finishTime;
    private Object finishUser;
    /**
     * Separate from orderNum and remainNum; no relation among the three counts is computed in this
     * class.
     */
    private int num;
    private String sendContent;
    private String orderCode;
    private int payType;
    private int lineType;
    private Object createUser;
    /**
     * shopId and areaId are strings while appId and the other ids are long. String ids must be
     * compared with equals, because == on two equal strings from different sources can be false.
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
     * The start, end, create and modify times are raw text with no parsing. String.compareTo
     * orders them character by character, which matches time order only when every value uses the
     * same zero-padded layout. For example, "09:00" sorts before "10:00", but "9:00" sorts after
     * it because '9' is greater than '1'.
     */
    private String startTime;
    private String endTime;
    private String createDate;
    private String modifyDate;

    public long getOrderId() {
        return orderId;
    }

    /**
     * Each setter overwrites the field with no validation and no change notification. Anything
     * already showing the bean must read it again after a set to see the new value.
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
     * Hands out the stored reference itself, not a copy. If the held object is mutable, changes
     * made through the returned value are visible through the bean.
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
     * Returns remainNum as last set. It is never recomputed from orderNum, refundNum or finishNum,
     * so it can disagree with them.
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
     * status and orderStatus are two separate fields. Setting one leaves the other as it was, and
     * neither is derived from the other.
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
     * Returns an Object, not a boolean, so the caller must handle null and whatever type was
     * stored. Boolean.TRUE.equals(getIsFixed()) is false both for null and for a non-Boolean value
     * such as the string "true".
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
     * Returns the date text unchanged. An empty or malformed string passes through, because no
     * parsing happens here.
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
     * Accepts null, which then comes back from getModifyDate.
     */
    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }
}
