/*
 * Plain data holders for a class or group listing with its members and coaches, plus the nested
 * bean types that listing refers to. Each type only stores values through getters and setters,
 * with no validation, conversion or links between fields, so any rule about the values must be
 * kept by the code that fills them. All four classes implement Serializable, so an instance can be
 * passed whole, for example in an Android Intent or Bundle. That works only if every list and
 * every stored object is itself serializable. Unset fields keep Java defaults: 0 for numbers and
 * null for references.
 */
package almevo.dong.com.coachapp.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * The top-level record holds one group, its place and shop names, and two lists. Each list is held
 * by reference and is never copied.
 */
public class ClassSmallListBean implements Serializable{

    /**
     * This orderNum is separate from StGroupBean.orderNum, and setting one never changes the
     * other. It is 0 until set, so an unset value looks the same as a real 0.
     */
    private int orderNum;
    private StGroupBean stGroup;
    private String siteName;
    private String sysShopName;
    /**
     * Both lists stay null until their setters run, so callers should check for null before they
     * iterate. An empty list and a null list are different states here.
     */
    private List<MemberListBean> memberList;
    private List<CoachListBean> coachList;
    /**
     * This scope is a String, while StGroupBean.scope is a long. Nothing here converts between
     * them or keeps them equal.
     */
    private String scope;

    public StGroupBean getStGroup() {
        return stGroup;
    }

    public void setStGroup(StGroupBean stGroup) {
        this.stGroup = stGroup;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }


    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSysShopName() {
        return sysShopName;
    }

    public void setSysShopName(String sysShopName) {
        this.sysShopName = sysShopName;
    }

    /**
     * This returns the same list the setter stored, or null. Adding to or removing from it changes
     * this bean's contents directly.
     */
    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * The given list is stored as is, and null is accepted. For serialization, the list
     * implementation and its elements must be serializable; java.util.ArrayList holding
     * MemberListBean objects qualifies.
     */
    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public List<CoachListBean> getCoachList() {
        return coachList;
    }

    public void setCoachList(List<CoachListBean> coachList) {
        this.coachList = coachList;
    }

    /**
     * This nested type holds one group's settings: times, size limits, prices and status codes. It
     * is static, so it has no link to an outer ClassSmallListBean instance and can be created on
     * its own.
     */
    public static class StGroupBean implements Serializable {

        private long id;
        private long appId;
        private String shopId;
        private String groupName;
        /**
         * The type is declared as Object, so any value fits. Callers must check the runtime type
         * before casting, or face a ClassCastException. A value that is not serializable makes
         * serialization of the whole bean fail.
         */
        private Object groupType;
        private long scope;
        /**
         * Times are kept as raw strings with no parsing. Nothing checks that startTime comes
         * before endTime, or that signSTime comes before signETime.
         */
        private String startTime;
        private String endTime;
        /**
         * The setters take any int, including negative values. Nothing here enforces lowNum <=
         * highNum, or that groupNum stays within that range.
         */
        private int lowNum;
        private int highNum;
        private int groupNum;
        private int isLeave;
        /**
         * This signImg belongs to the group and is separate from MemberListBean.signImg.
         */
        private String signImg;
        private String memo;
        private String chargeMan;
        private String coachId;
        private String saleType;
        private int isRole;
        private String signSTime;
        private String signETime;
        private String createDate;
        private String createBy;
        private String modifyDate;
        private String modifyBy;
        private int status;
        private int groupStatus;
        private int isIndexShow;
        private int orderNum;
        private int arrangeNum;
        /**
         * Prices are doubles, so a value such as 0.1 is held in binary form only approximately.
         * Round or format it before showing or comparing it.
         */
        private double salePrice;
        private double rolePrice;
        /**
         * Like groupType, these fields take any object, and readers must check the type before
         * they use the value.
         */
        private Object leaveHour;
        private Object leaveHigh;
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public Object getGroupType() {
            return groupType;
        }

        public void setGroupType(Object groupType) {
            this.groupType = groupType;
        }

        public long getScope() {
            return scope;
        }

        public void setScope(long scope) {
            this.scope = scope;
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

        public int getLowNum() {
            return lowNum;
        }

        public void setLowNum(int lowNum) {
            this.lowNum = lowNum;
        }

        public int getHighNum() {
            return highNum;
        }

        public void setHighNum(int highNum) {
            this.highNum = highNum;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(int isLeave) {
            this.isLeave = isLeave;
        }

        public String getSignImg() {
            return signImg;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getChargeMan() {
            return chargeMan;
        }

        public void setChargeMan(String chargeMan) {
            this.chargeMan = chargeMan;
        }

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getSaleType() {
            return saleType;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public int getIsRole() {
            return isRole;
        }

        public void setIsRole(int isRole) {
            this.isRole = isRole;
        }

        public String getSignSTime() {
            return signSTime;
        }

        public void setSignSTime(String signSTime) {
            this.signSTime = signSTime;
        }

        public String getSignETime() {
            return signETime;
        }

        public void setSignETime(String signETime) {
            this.signETime = signETime;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public long getAppId() {
            return appId;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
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

        public String getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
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

        public int getGroupStatus() {
            return groupStatus;
        }

        public void setGroupStatus(int groupStatus) {
            this.groupStatus = groupStatus;
        }

        public int getArrangeNum() {
            return arrangeNum;
        }

        public void setArrangeNum(int arrangeNum) {
            this.arrangeNum = arrangeNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getRolePrice() {
            return rolePrice;
        }

        public void setRolePrice(double rolePrice) {
            this.rolePrice = rolePrice;
        }

        public Object getLeaveHour() {
            return leaveHour;
        }

        public void setLeaveHour(Object leaveHour) {
            this.leaveHour = leaveHour;
        }

        public Object getLeaveHigh() {
            return leaveHigh;
        }

        public void setLeaveHigh(Object leaveHigh) {
            this.leaveHigh = leaveHigh;
        }

        public int getIsIndexShow() {
            return isIndexShow;
        }

        public void setIsIndexShow(int isIndexShow) {
            this.isIndexShow = isIndexShow;
        }
    }

    /**
     * This nested type is one entry of memberList. memberId defaults to 0 and memberName and
     * signImg default to null until set.
     */
    public static class MemberListBean implements Serializable {

        private long memberId;
        private String memberName;
        private String signImg;

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getSignImg() {
            return signImg;
        }

        public void setSignImg(String signImg) {
            this.signImg = signImg;
        }

        public long getMemberId() {
            return memberId;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }
    }

    /**
     * This nested type is one entry of coachList. Only id and name are kept, and an unset id reads
     * as 0.
     */
    public static class CoachListBean implements Serializable {

        private long id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
