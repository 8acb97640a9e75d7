/*
 * Holds one member's body-measurement and fitness-test record, plus who created or changed it and
 * which shop and app it belongs to, as private fields with a getter and setter for each. No method
 * computes, checks or converts anything. Each value comes out exactly as it went in, so units,
 * formats and ranges are up to whoever fills or reads the bean. Because no serialVersionUID is
 * declared, the JVM derives one from the class structure. Adding, removing or retyping a field
 * therefore makes copies serialized before the change unreadable.
 */
package almevo.dong.com.coachapp.bean.member;

import java.io.Serializable;

public class StrengthDetailBean implements Serializable{

    /**
     * The three identifiers are primitive longs, so a record whose id was never set reads as 0
     * rather than null, and code that tests for a missing id has to compare with 0.
     */
    private long id;
    private long memberId;
    private long coachId;
    private String memberName;
    /**
     * Height, weight and the measurements and test results after them are Strings, not numbers, so
     * nothing here checks unit, range or format. A caller doing arithmetic, for instance comparing
     * two weights, must parse them and handle null, empty or non-numeric text itself.
     */
    private String height;
    private String weight;
    private String bmi;
    private String whr;
    private String waist;
    private String hipline;
    private String bust;
    private String muacLeft;
    private String muacRight;
    private String thighsLeft;
    private String thighsRight;
    private String calfGirthLeft;
    private String calfGirthRight;
    private String sitUp;
    /**
     * Unlike the neighbouring test results, this one is an int. It defaults to 0 when unset and
     * cannot hold a fractional value such as 12.5.
     */
    private int sitForward;
    private String hfae;
    private String pushUp;
    private String squatWall;
    private String stepIndex;
    private String squat;
    private String vitalCapacity;
    private String gripLeft;
    private String gripRight;
    private String skeletalMuscle;
    private String bodyFat;
    private String fatFreeWeight;
    private String humidity;
    private String pbf;
    private String bmr;
    /**
     * The report and the three image fields are single Strings even where the name is plural. The
     * bean does not split or interpret their contents.
     */
    private String bodyAnalysisReport;
    private String staminaTestImgs;
    private String backImgs;
    private String sideImgs;
    private String memo;
    private String createDate;
    private String createBy;
    /**
     * Typed as Object, so it can hold any value a caller or deserializer puts there. When the bean
     * is serialized, that value must itself be Serializable or writeObject throws
     * NotSerializableException.
     */
    private Object modifyDate;
    private Object modifyBy;
    /**
     * A primitive int, so an unset status reads as 0 and is indistinguishable from an explicit 0.
     */
    private int status;
    /**
     * The shop id is a String while the app id beside it is a long, so code that compares or
     * copies ids across the two must convert.
     */
    private String shopId;
    private long appId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getCoachId() {
        return coachId;
    }

    public void setCoachId(long coachId) {
        this.coachId = coachId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getHipline() {
        return hipline;
    }

    public void setHipline(String hipline) {
        this.hipline = hipline;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getMuacLeft() {
        return muacLeft;
    }

    public void setMuacLeft(String muacLeft) {
        this.muacLeft = muacLeft;
    }

    public String getMuacRight() {
        return muacRight;
    }

    public void setMuacRight(String muacRight) {
        this.muacRight = muacRight;
    }

    public String getThighsLeft() {
        return thighsLeft;
    }

    public void setThighsLeft(String thighsLeft) {
        this.thighsLeft = thighsLeft;
    }

    public String getThighsRight() {
        return thighsRight;
    }

    public void setThighsRight(String thighsRight) {
        this.thighsRight = thighsRight;
    }

    public String getCalfGirthLeft() {
        return calfGirthLeft;
    }

    public void setCalfGirthLeft(String calfGirthLeft) {
        this.calfGirthLeft = calfGirthLeft;
    }

    public String getCalfGirthRight() {
        return calfGirthRight;
    }

    public void setCalfGirthRight(String calfGirthRight) {
        this.calfGirthRight = calfGirthRight;
    }

    public String getWhr() {
        return whr;
    }

    public void setWhr(String whr) {
        this.whr = whr;
    }

    public String getSitUp() {
        return sitUp;
    }

    public void setSitUp(String sitUp) {
        this.sitUp = sitUp;
    }

    public int getSitForward() {
        return sitForward;
    }

    public void setSitForward(int sitForward) {
        this.sitForward = sitForward;
    }

    public String getHfae() {
        return hfae;
    }

    public void setHfae(String hfae) {
        this.hfae = hfae;
    }

    public String getPushUp() {
        return pushUp;
    }

    public void setPushUp(String pushUp) {
        this.pushUp = pushUp;
    }

    public String getSquatWall() {
        return squatWall;
    }

    public void setSquatWall(String squatWall) {
        this.squatWall = squatWall;
    }

    public String getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(String stepIndex) {
        this.stepIndex = stepIndex;
    }

    public String getSquat() {
        return squat;
    }

    public void setSquat(String squat) {
        this.squat = squat;
    }

    public String getVitalCapacity() {
        return vitalCapacity;
    }

    public void setVitalCapacity(String vitalCapacity) {
        this.vitalCapacity = vitalCapacity;
    }

    public String getGripLeft() {
        return gripLeft;
    }

    public void setGripLeft(String gripLeft) {
        this.gripLeft = gripLeft;
    }

    public String getGripRight() {
        return gripRight;
    }

    public void setGripRight(String gripRight) {
        this.gripRight = gripRight;
    }

    public String getSkeletalMuscle() {
        return skeletalMuscle;
    }

    public void setSkeletalMuscle(String skeletalMuscle) {
        this.skeletalMuscle = skeletalMuscle;
    }

    public String getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(String bodyFat) {
        this.bodyFat = bodyFat;
    }

    public String getFatFreeWeight() {
        return fatFreeWeight;
    }

    public void setFatFreeWeight(String fatFreeWeight) {
        this.fatFreeWeight = fatFreeWeight;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getPbf() {
        return pbf;
    }

    public void setPbf(String pbf) {
        this.pbf = pbf;
    }

    public String getBmr() {
        return bmr;
    }

    public void setBmr(String bmr) {
        this.bmr = bmr;
    }

    public String getBodyAnalysisReport() {
        return bodyAnalysisReport;
    }

    public void setBodyAnalysisReport(String bodyAnalysisReport) {
        this.bodyAnalysisReport = bodyAnalysisReport;
    }

    public String getStaminaTestImgs() {
        return staminaTestImgs;
    }

    public void setStaminaTestImgs(String staminaTestImgs) {
        this.staminaTestImgs = staminaTestImgs;
    }

    public String getBackImgs() {
        return backImgs;
    }

    public void setBackImgs(String backImgs) {
        this.backImgs = backImgs;
    }

    public String getSideImgs() {
        return sideImgs;
    }

    public void setSideImgs(String sideImgs) {
        this.sideImgs = sideImgs;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns Object, so callers must check the runtime type before casting, and may get null when
     * nothing was set.
     */
    public Object getModifyDate() {
        return modifyDate;
    }

    /**
     * Stores the given reference without copying it, so later changes to a mutable argument show
     * through the bean.
     */
    public void setModifyDate(Object modifyDate) {
        this.modifyDate = modifyDate;
    }

    public Object getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(Object modifyBy) {
        this.modifyBy = modifyBy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
