/*
 * Describes one time slot by start and end Strings and lists, per coach, a String value for each
 * weekday in two parallel sets. Nothing here parses the times, orders them or checks the weekday
 * values. The outer class and LinkBean are plain holders with getters and setters.
 */
package almevo.dong.com.coachapp.bean.my;

import java.io.Serializable;
import java.util.List;

public class MyArrangeTimeData implements Serializable {

    /**
     * Start and end are free text. Nothing enforces that start comes before end, or that either is
     * set.
     */
    private String start;
    private String end;

    /**
     * List itself is not Serializable, so serialization succeeds only when the concrete list, such
     * as an ArrayList, and every element are. Otherwise writeObject throws
     * NotSerializableException. The field stays null until setLink is called.
     */
    private List<LinkBean> link;

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<LinkBean> getLink() {
        return link;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getLink.
     */
    public void setLink(List<LinkBean> link) {
        this.link = link;
    }

    /**
     * One coach's week for this slot. It implements Serializable so that a MyArrangeTimeData
     * whose link list holds entries can be serialized along with the outer class.
     */
    public static class LinkBean implements Serializable {
        /**
         * The coach id is a String here, unlike the long coachId in StrengthDetailBean, so
         * matching the two requires a conversion.
         */
        private String coachId;
        private String coachName;
        /**
         * Each weekday has two independent String fields, the plain name and the name ending in 1.
         * Setting one never changes the other.
         */
        private String MONDAY;
        private String TUESDAY;
        private String WEDNESDAY;
        private String THURSDAY;
        private String FRIDAY;
        private String SATURDAY;
        private String SUNDAY;
        private String MONDAY1;
        private String TUESDAY1;
        private String WEDNESDAY1;
        private String THURSDAY1;
        private String FRIDAY1;
        private String SATURDAY1;
        private String SUNDAY1;

        public String getCoachId() {
            return coachId;
        }

        public void setCoachId(String coachId) {
            this.coachId = coachId;
        }

        public String getCoachName() {
            return coachName;
        }

        public void setCoachName(String coachName) {
            this.coachName = coachName;
        }

        public String getMONDAY() {
            return MONDAY;
        }

        public void setMONDAY(String MONDAY) {
            this.MONDAY = MONDAY;
        }

        public String getTUESDAY() {
            return TUESDAY;
        }

        public void setTUESDAY(String TUESDAY) {
            this.TUESDAY = TUESDAY;
        }

        public String getWEDNESDAY() {
            return WEDNESDAY;
        }

        public void setWEDNESDAY(String WEDNESDAY) {
            this.WEDNESDAY = WEDNESDAY;
        }

        public String getTHURSDAY() {
            return THURSDAY;
        }

        public void setTHURSDAY(String THURSDAY) {
            this.THURSDAY = THURSDAY;
        }

        public String getFRIDAY() {
            return FRIDAY;
        }

        public void setFRIDAY(String FRIDAY) {
            this.FRIDAY = FRIDAY;
        }

        public String getSATURDAY() {
            return SATURDAY;
        }

        public void setSATURDAY(String SATURDAY) {
            this.SATURDAY = SATURDAY;
        }

        public String getSUNDAY() {
            return SUNDAY;
        }

        public void setSUNDAY(String SUNDAY) {
            this.SUNDAY = SUNDAY;
        }

        public String getMONDAY1() {
            return MONDAY1;
        }

        public void setMONDAY1(String MONDAY1) {
            this.MONDAY1 = MONDAY1;
        }

        public String getTUESDAY1() {
            return TUESDAY1;
        }

        public void setTUESDAY1(String TUESDAY1) {
            this.TUESDAY1 = TUESDAY1;
        }

        public String getWEDNESDAY1() {
            return WEDNESDAY1;
        }

        public void setWEDNESDAY1(String WEDNESDAY1) {
            this.WEDNESDAY1 = WEDNESDAY1;
        }

        public String getTHURSDAY1() {
            return THURSDAY1;
        }

        public void setTHURSDAY1(String THURSDAY1) {
            this.THURSDAY1 = THURSDAY1;
        }

        public String getFRIDAY1() {
            return FRIDAY1;
        }

        public void setFRIDAY1(String FRIDAY1) {
            this.FRIDAY1 = FRIDAY1;
        }

        public String getSATURDAY1() {
            return SATURDAY1;
        }

        public void setSATURDAY1(String SATURDAY1) {
            this.SATURDAY1 = SATURDAY1;
        }

        public String getSUNDAY1() {
            return SUNDAY1;
        }

        public void setSUNDAY1(String SUNDAY1) {
            this.SUNDAY1 = SUNDAY1;
        }
    }
}
