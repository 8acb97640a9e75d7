/*
 * Immutable holder for one pie slice. The constructor sets all three final fields once, and the
 * getters only read them back, so an entry never changes after it is made.
 */
package almevo.dong.com.coachapp.bean.home;

/**
 * One slice of the sales pie: its size, its label and the amount shown beside it.
 */
public class PieEntry {

    private final float number;
    private final String label;
    private final String money;

    public PieEntry(float number, String label, String money) {
        this.number = number;
        this.label = label;
        this.money = money;
    }

    public float getNumber() {
        return number;
    }

    public String getLabel() {
        return label;
    }

    public String getMoney() {
        return money;
    }
}
