/*
 * Backend stand-in: the home tab's figures, the coach's own page, the coach's sales, adding a
 * follow-up or a prospective member, and the shop's coach and salespeople lists, from the store.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;

/**
 * Sales sums from the paid orders the coach sold, class counts from the coach's arrangements.
 * A sale's kind: a card order (type 0) is a new card, or a renewal when it has "renew"; course
 * orders (2 small-group, 4 group, 5 coach) sell classes; any other type is other spending.
 */
final class HomeApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Kinds, as the sales screen's type filter sends them. */
    private static final int NEW_CARD = 1;
    private static final int RENEW = 2;
    private static final int CLASS = 3;
    private static final int OTHER = 4;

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
        registerSales(server);
        registerAdding(server);
    }

    /**
     * The coach's sales: MYACHIEVEMENT with the kind and date-range filters, the sums by kind and
     * the orders; MYACHIEVEMENT_ORDER all the coach's sold orders, paged.
     */
    private static void registerSales(final BackendServer server) {
        server.route("/app/st/coach/port/sale", call -> {
            String kind = call.param("type");
            String start = call.param("startTime");
            String end = call.param("endTime");
            List<JsonObject> orders = soldBy(server, Store.text(call.account, "coachId"));
            orders.removeIf(o -> !kind.isEmpty() && kind(o) != Integer.parseInt(kind)
                    || !start.isEmpty() && day(o, "createDate").isBefore(LocalDate.parse(start))
                    || !end.isEmpty() && day(o, "createDate").isAfter(LocalDate.parse(end)));
            double[] sums = new double[5];
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                sums[0] += Store.number(order, "price");
                sums[kind(order)] += Store.number(order, "price");
                list.add(orderRow(server, order));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("sumMoney", String.format("%.2f", sums[0]));
            answer.addProperty("num", orders.size());
            answer.addProperty("buyCardMoney", String.format("%.2f", sums[NEW_CARD]));
            answer.addProperty("renewMoney", String.format("%.2f", sums[RENEW]));
            answer.addProperty("classMoney", String.format("%.2f", sums[CLASS]));
            answer.addProperty("otherMoney", String.format("%.2f", sums[OTHER]));
            answer.add("orderList", list);
            return answer;
        });
        server.route("/app/st/coach/sale/orderList", call -> {
            List<JsonObject> rows = soldBy(server, call.param("coachId"));
            rows.replaceAll(order -> orderRow(server, order));
            return Store.page(rows, call.intParam("page", 0), call.intParam("size", 20), "hashMaps");
        });
    }

    /**
     * MEMBER_FOLLOW_ADD stores a follow-up of the coach (and marks the member's latest follow-up
     * time); ADD_WILLMEMBER stores a prospective member (type 1) followed by the chosen coach,
     * refusing a mobile that is a member's already; COACHLIST and SALEMEN_LIST page the shop's
     * coaches, searched by name or mobile, without "_embedded" when no row is left.
     */
    private static void registerAdding(final BackendServer server) {
        server.route("/app/follow/add", call -> {
            JsonObject member = server.store.get("members", call.param("memberId"));
            JsonObject follow = call.body().deepCopy();
            follow.add("memberId", member.get("id"));
            follow.add("coachId", call.account.get("coachId"));
            follow.addProperty("createDate", LocalDateTime.now().format(STAMP));
            member.addProperty("latelyFollowTime", Store.text(follow, "createDate"));
            return server.store.insert("follows", follow);
        });
        server.route("/app/members/addWillMember", call -> {
            if (!server.store.where("members", m -> Store.text(m, "mobile").equals(call.param("mobile"))).isEmpty()) {
                throw new BackendServer.ApiError(400, "该手机号已是会员");
            }
            JsonObject coach = server.store.get("coaches", call.param("stCoachId"));
            JsonObject member = new JsonObject();
            member.addProperty("full_name", call.param("name"));
            member.addProperty("mobile", call.param("mobile"));
            member.addProperty("gender", call.intParam("gender", 0));
            member.addProperty("type", 1);
            member.addProperty("lost", false);
            member.add("stCoachId", coach.get("id"));
            member.add("shopId", coach.get("shopId"));
            member.addProperty("avatar", "");
            member.addProperty("create_date", LocalDateTime.now().format(STAMP));
            member.addProperty("into_shop_time", "");
            member.addProperty("latelyFollowTime", "");
            for (String field : new String[]{"comefrom", "identityCard", "birthday", "bodyWeight", "bodyHeight", "memo"}) {
                member.addProperty(field, call.param(field));
            }
            return server.store.insert("members", member);
        });
        server.route("/app/st/coach/search/list", call -> {
            List<JsonObject> rows = shopCoaches(server, call);
            rows.replaceAll(c -> coachRow(c, "name", "signImg"));
            return MemberApi.withoutEmptyList(Store.page(rows, call.intParam("page", 0), call.intParam("size", 20),
                    "linkedCaseInsensitiveMaps"));
        });
        server.route("/app/sysUsers/search/condition", call -> {
            List<JsonObject> rows = shopCoaches(server, call);
            rows.replaceAll(c -> coachRow(c, "fullName", "avatar"));
            return MemberApi.withoutEmptyList(Store.page(rows, call.intParam("page", 0), call.intParam("size", 20),
                    "sysUserVoes"));
        });
    }

    /** The paid orders the coach sold, newest first. */
    private static List<JsonObject> soldBy(BackendServer server, String coachId) {
        List<JsonObject> orders = server.store.where("orders", o -> Store.text(o, "salesmanId").equals(coachId)
                && Store.number(o, "status") == 1);
        orders.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "createDate")).reversed());
        return orders;
    }

    private static int kind(JsonObject order) {
        int type = (int) Store.number(order, "type");
        if (type == 0) {
            return order.has("renew") && order.get("renew").getAsBoolean() ? RENEW : NEW_CARD;
        }
        return type == 2 || type == 4 || type == 5 ? CLASS : OTHER;
    }

    /** An order as the sales screens' rows read it, with the buyer's avatar and phone. */
    private static JsonObject orderRow(BackendServer server, JsonObject order) {
        List<JsonObject> members = server.store.where("members", m -> Store.text(m, "id").equals(Store.text(order, "memberId")));
        JsonObject member = members.isEmpty() ? new JsonObject() : members.get(0);
        JsonObject row = new JsonObject();
        row.addProperty("orderId", Store.text(order, "id"));
        row.addProperty("memberId", Store.text(order, "memberId"));
        row.addProperty("avatar", Store.text(member, "avatar"));
        row.addProperty("linkMan", Store.text(order, "memberName"));
        row.addProperty("linkPhone", Store.text(member, "mobile"));
        row.addProperty("productName", Store.text(order, "name"));
        row.addProperty("productType", (int) Store.number(order, "type"));
        row.addProperty("memberPrice", String.format("%.2f", Store.number(order, "price")));
        row.addProperty("createDate", Store.text(order, "createDate").replace(' ', 'T'));
        return row;
    }

    /** The coaches of the signed-in coach's shop whose name or mobile holds the keyword. */
    private static List<JsonObject> shopCoaches(BackendServer server, BackendServer.Call call) {
        String keyword = call.param("keyword").trim();
        return server.store.where("coaches", c -> Store.text(c, "shopId").equals(Store.text(call.account, "shopId"))
                && (Store.text(c, "name").contains(keyword) || Store.text(c, "mobile").contains(keyword)));
    }

    /** A coach as a list row: id, gender, and its name and image under the names the list reads. */
    private static JsonObject coachRow(JsonObject coach, String nameField, String imageField) {
        JsonObject row = new JsonObject();
        row.add("id", coach.get("id"));
        row.addProperty(nameField, Store.text(coach, "name"));
        row.addProperty(imageField, Store.text(coach, "signImg"));
        row.addProperty("gender", (int) Store.number(coach, "sex"));
        return row;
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
