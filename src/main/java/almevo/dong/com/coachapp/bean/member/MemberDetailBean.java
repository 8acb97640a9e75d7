/*
 * Read-only profile of one member. Several calls share this model, which is why gender and the
 * coach field each come in two forms.
 */
package almevo.dong.com.coachapp.bean.member;

/**
 * A member's profile as the member detail screen shows it.
 */
public class MemberDetailBean {

    private String fullName;
    private String mobile;
    private String avatar;
    /**
     * "1" or "男" for a man, depending on the call.
     */
    private String gender;
    private String createDate;
    /**
     * The following coach, named stCoach or stCoachNew depending on the call.
     */
    private String stCoach;
    /**
     * Read whichever of stCoach and stCoachNew the call fills.
     */
    private String stCoachNew;

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStCoach() {
        return stCoach;
    }

    public String getStCoachNew() {
        return stCoachNew;
    }
}
