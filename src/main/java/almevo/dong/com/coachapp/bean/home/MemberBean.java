/*
 * Holds one boolean, false until setChoose is called with true.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * A row of the assign-follow coach grid; only its selection flag is kept.
 */
public class MemberBean {

    private boolean choose;

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
