/*
 * Backend stand-in: the home tab's figures and the coach's own page, computed from the store.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

/** Sales sums from the paid orders the coach sold, class counts from the coach's arrangements. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(final BackendServer server) {
        server.route("/app/st/coach/port/index", call -> {
            String coachId = Store.text(call.account, "coachId");
            LocalDate today = LocalDate.now();
            LocalDate weekStart = today.with(DayOfWeek.MONDAY);
            LocalDate monthStart = today.withDayOfMonth(1);
            JsonObject answer = new JsonObject();
            sales(server, coachId, today, "Today", answer);
            sales(server, coachId, weekStart, "Week", answer);
            sales(server, coachId, monthStart, "Month", answer);
            answer.add("todayMaps", counters(server, coachId, today, today));
            answer.add("weekMaps", counters(server, coachId, weekStart, weekStart.plusDays(6)));
            answer.add("monthMaps", counters(server, coachId, monthStart, monthStart.plusMonths(1).minusDays(1)));
            return answer;
        });
        server.route("/app/st/coach/port/my/index", call -> {
            JsonObject coach = Accounts.coach(server, call);
            JsonObject answer = new JsonObject();
            answer.addProperty("signImg", Store.text(coach, "signImg"));
            answer.addProperty("name", Store.text(coach, "name"));
            answer.addProperty("mobile", Store.text(coach, "mobile"));
            JsonArray classMaps = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                final int courseType = type;
                JsonObject entry = new JsonObject();
                entry.addProperty("type", type);
                entry.addProperty("num", server.store.where("arrangements", a -> coachOwns(a, coach)
                        && Store.number(a, "type") == courseType).size());
                classMaps.add(entry);
            }
            answer.add("classMaps", classMaps);
            return answer;
        });
    }

    private static boolean coachOwns(JsonObject arrangement, JsonObject coach) {
        return Store.text(arrangement, "coach_id").equals(Store.text(coach, "id"));
    }

    /** Sum and count of the paid orders the coach sold from the given day on. */
    private static void sales(BackendServer server, String coachId, LocalDate from, String period, JsonObject into) {
        List<JsonObject> orders = server.store.where("orders", o -> Store.text(o, "salesmanId").equals(coachId)
                && Store.number(o, "status") == 1 && !day(o, "createDate").isBefore(from));
        double sum = 0;
        for (JsonObject order : orders) {
            sum += Store.number(order, "price");
        }
        into.addProperty("orderMoney" + period + "Sum", String.format("%.2f", sum));
        into.addProperty("order" + period + "Num", String.valueOf(orders.size()));
    }

    /**
     * The counters of the period from..to: 1 group, 2 small-group and 3 coach classes of
     * the coach, 4 follow-ups the coach made.
     */
    private static JsonArray counters(BackendServer server, String coachId, LocalDate from, LocalDate to) {
        JsonArray maps = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            final int courseType = type;
            int num = type == 4
                    ? server.store.where("follows", f -> Store.text(f, "coachId").equals(coachId)
                    && inPeriod(day(f, "createDate"), from, to)).size()
                    : server.store.where("arrangements", a -> Store.text(a, "coach_id").equals(coachId)
                    && Store.number(a, "type") == courseType && inPeriod(day(a, "date"), from, to)).size();
            JsonObject entry = new JsonObject();
            entry.addProperty("type", type);
            entry.addProperty("num", String.valueOf(num));
            maps.add(entry);
        }
        return maps;
    }

    private static boolean inPeriod(LocalDate day, LocalDate from, LocalDate to) {
        return !day.isBefore(from) && !day.isAfter(to);
    }

    /** The date part of a "yyyy-MM-dd[ HH:mm:ss]" field. */
    static LocalDate day(JsonObject row, String field) {
        return LocalDate.parse(Store.text(row, field).substring(0, 10));
    }
}
