/*
 * All sums and counts are Strings, so arithmetic on them needs parsing. The three period lists
 * share one row type, in which the kind is an int code and its count a String.
 */
package almevo.dong.com.coachapp.bean.home;

import java.util.ArrayList;

/**
 * The home page figures: sales sums and order counts of today, this week and this month, and for
 * each period the number of sessions by kind.
 */
public class HomeBean {

    private String orderMoneyTodaySum;
    private String orderTodayNum;
    private String orderMoneyWeekSum;
    private String orderWeekNum;
    private String orderMoneyMonthSum;
    private String orderMonthNum;
    /**
     * A kind is found by scanning a list for its type, for example type 3 for private sessions;
     * nothing here fixes the row order.
     */
    private ArrayList<TodayMapsBean> todayMaps;
    private ArrayList<TodayMapsBean> weekMaps;
    private ArrayList<TodayMapsBean> monthMaps;

    public String getOrderMoneyTodaySum() {
        return orderMoneyTodaySum;
    }

    public String getOrderTodayNum() {
        return orderTodayNum;
    }

    public String getOrderMoneyWeekSum() {
        return orderMoneyWeekSum;
    }

    public String getOrderWeekNum() {
        return orderWeekNum;
    }

    public String getOrderMoneyMonthSum() {
        return orderMoneyMonthSum;
    }

    public String getOrderMonthNum() {
        return orderMonthNum;
    }

    public ArrayList<TodayMapsBean> getTodayMaps() {
        return todayMaps;
    }

    public ArrayList<TodayMapsBean> getWeekMaps() {
        return weekMaps;
    }

    public ArrayList<TodayMapsBean> getMonthMaps() {
        return monthMaps;
    }

    /**
     * A count of one kind: type 1 group, 2 small class, 3 private, 4 follow-ups.
     */
    public static class TodayMapsBean {

        private int type;
        /**
         * A String, so "5" must be parsed before it is added to another count.
         */
        private String num;

        public int getType() {
            return type;
        }

        public String getNum() {
            return num;
        }
    }
}
