/*
 * Holds one day's course table as a date string plus a list of BeanBean entries, each carrying
 * ids, names, time strings, a price string and integer flags. The classes only store and return
 * values; nothing parses times, checks ids or ties entries to the date. Java serialization of a
 * whole instance works only while every runtime value, including the Object-typed memberName, is
 * itself serializable.
 */
package almevo.dong.com.coachapp.bean.course;

import java.io.Serializable;
import java.util.List;

public class CourseTableBean implements Serializable {

    private String date;
    /**
     * Stays null unless set or filled by a mapper, so callers iterating it must handle null as
     * well as an empty list.
     */
    private List<BeanBean> bean;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BeanBean> getBean() {
        return bean;
    }

    public void setBean(List<BeanBean> bean) {
        this.bean = bean;
    }

    /**
     * Static nesting means an entry holds no reference to its CourseTableBean and can be built or
     * serialized alone.
     */
    public static class BeanBean implements Serializable {

        /**
         * Typed Object, so it holds whatever the mapper produced for this key; callers must check
         * the runtime type before casting.
         */
        private Object memberName;
        private String arrange_name;
        /**
         * book_set, is_show and is_single_book are ints rather than booleans; which values mean
         * what is not defined here, and an absent key leaves 0.
         */
        private int book_set;
        private int is_show;
        /**
         * Long ids default to 0 when the key is absent, so 0 cannot be told apart from a missing
         * id.
         */
        private long st_course_id;
        /**
         * The price is kept as text; any arithmetic needs the caller to parse it first.
         */
        private String single_price;
        private String book_hour;
        private long coach_id;
        /**
         * start_time, end_time, book_time, time and book_hour are stored exactly as received, with
         * no format check.
         */
        private String start_time;
        private int people_num;
        private String book_time;
        private int is_single_book;
        private long site_id;
        private String pay_type;
        private long id;
        private String time;
        private String book_memo;
        /**
         * status is a plain int whose values this class does not interpret.
         */
        private int status;
        private String coach_name;
        private String course_name;
        private String end_time;
        private String siteName;
        /**
         * member_id is a String while coach_id and site_id are long, so member ids are compared as
         * text.
         */
        private String member_id;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public Object getMemberName() {
            return memberName;
        }

        public void setMemberName(Object memberName) {
            this.memberName = memberName;
        }

        public String getArrange_name() {
            return arrange_name;
        }

        public void setArrange_name(String arrange_name) {
            this.arrange_name = arrange_name;
        }

        public int getBook_set() {
            return book_set;
        }

        public void setBook_set(int book_set) {
            this.book_set = book_set;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public long getSt_course_id() {
            return st_course_id;
        }

        public void setSt_course_id(long st_course_id) {
            this.st_course_id = st_course_id;
        }

        public String getSingle_price() {
            return single_price;
        }

        public void setSingle_price(String single_price) {
            this.single_price = single_price;
        }

        public String getBook_hour() {
            return book_hour;
        }

        public void setBook_hour(String book_hour) {
            this.book_hour = book_hour;
        }

        public long getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(long coach_id) {
            this.coach_id = coach_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public int getPeople_num() {
            return people_num;
        }

        public void setPeople_num(int people_num) {
            this.people_num = people_num;
        }

        public String getBook_time() {
            return book_time;
        }

        public void setBook_time(String book_time) {
            this.book_time = book_time;
        }

        public int getIs_single_book() {
            return is_single_book;
        }

        public void setIs_single_book(int is_single_book) {
            this.is_single_book = is_single_book;
        }

        public long getSite_id() {
            return site_id;
        }

        public void setSite_id(long site_id) {
            this.site_id = site_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getBook_memo() {
            return book_memo;
        }

        public void setBook_memo(String book_memo) {
            this.book_memo = book_memo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
