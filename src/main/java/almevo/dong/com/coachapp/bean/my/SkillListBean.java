/*
 * Gson model of one selectable skill: a numeric id and the display name formName.
 */
package almevo.dong.com.coachapp.bean.my;

/**
 * One skill a coach can choose (an element of the array the skill list call returns).
 */
public class SkillListBean {

    private long id;
    private String formName;

    public long getId() {
        return id;
    }

    public String getFormName() {
        return formName;
    }
}
