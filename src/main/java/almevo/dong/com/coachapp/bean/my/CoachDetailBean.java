/*
 * Read-only model of a coach's full archive, from personal data to skills and pictures. Most
 * values stay as the server's text, including height, weight, the dates and several codes, so
 * screens parse or map them; gender and papersType are int codes. All its fields are Strings, ints
 * and a long, so Java serialization handles the bean as it is when it goes into fragment
 * arguments.
 */
package almevo.dong.com.coachapp.bean.my;

import java.io.Serializable;

/**
 * A coach's archive: personal data, education and work, skills and pictures. Serializable: it is
 * handed to the archive fragments in their arguments.
 */
public class CoachDetailBean implements Serializable {

    /**
     * The coach's id, kept as a long.
     */
    private long id;
    private String name;
    /**
     * 0 man, 1 woman.
     */
    private int gender;
    /**
     * An int age, stored apart from birthday; nothing here keeps the two in step.
     */
    private int age;
    private String mobile;
    private String signImg;
    /**
     * Album picture URLs, comma separated.
     */
    private String images;
    /**
     * Certificate picture URLs, comma separated.
     */
    private String certificateImg;
    private String content;
    /**
     * level is the code, and levelName is its display text.
     */
    private String level;
    private String levelName;
    /**
     * 0 identity card, 1 passport.
     */
    private int papersType;
    /**
     * Read it with papersType, which says whether this is an identity card number or a passport
     * number.
     */
    private String papersNumber;
    /**
     * Height and weight are text, not numbers.
     */
    private String height;
    private String weight;
    /**
     * Date and time with a "T" between them, as the server sends it; entryTime likewise.
     */
    private String birthday;
    /**
     * To show only the date, cut the value at the "T".
     */
    private String entryTime;
    /**
     * Region ids as text for province, city and district, with address holding the rest.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    private String graduateSchool;
    /**
     * Kept as text, like the other dates.
     */
    private String graduateTime;
    /**
     * Education code "1" to "8".
     */
    private String education;
    /**
     * Compare education as the text "1" to "8", not as an int.
     */
    private String vocation;
    /**
     * "1" married, "2" not married; childStatus "1" or "2" in the same way.
     */
    private String maritalStatus;
    private String childStatus;
    /**
     * Kept as text.
     */
    private String workTime;
    private String wechatAccount;
    private String email;
    private String professionalCertification;
    /**
     * The ids of the coach's skills, comma separated, and their names.
     */
    private String skill;
    /**
     * Display text for skill, which itself holds only ids.
     */
    private String skillName;
    private String shopName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSignImg() {
        return signImg;
    }

    public String getImages() {
        return images;
    }

    public String getCertificateImg() {
        return certificateImg;
    }

    public String getContent() {
        return content;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getPapersType() {
        return papersType;
    }

    public String getPapersNumber() {
        return papersNumber;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getAddress() {
        return address;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getGraduateTime() {
        return graduateTime;
    }

    public String getEducation() {
        return education;
    }

    public String getVocation() {
        return vocation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getChildStatus() {
        return childStatus;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getWechatAccount() {
        return wechatAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getProfessionalCertification() {
        return professionalCertification;
    }

    public String getSkill() {
        return skill;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getShopName() {
        return shopName;
    }
}
