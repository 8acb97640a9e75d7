/*
 * Read-only holder of the signed-in principal; coachId is a long while shopId stays a String, so
 * the two ids are handled in different forms.
 */
package almevo.dong.com.coachapp.bean;

/**
 * The signed-in user (/app/principal): the coach id, the shop id and the login name.
 */
public class UserInfoBean {

    private long coachId;
    private String shopId;
    private String userName;

    public long getCoachId() {
        return coachId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUserName() {
        return userName;
    }
}
