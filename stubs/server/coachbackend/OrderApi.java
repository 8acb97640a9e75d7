/*
 * Backend stand-in: selling, booking and paying.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import coachbackend.BackendServer.ApiError;

/**
 * Orders, bookings and payments over the catalog (coachCourses, groupCourses, smallCourses), the
 * member cards (cards), the schedule (arrangements with their records) and the coaches' locked
 * slots (coachLocks). An order is stored unpaid (status 0) with its price; paying marks it paid
 * (status 1), charges the card that pays, and makes the booking the order holds.
 */
final class OrderApi {

    /** A coach's bookable start times on a day, one lesson an hour. */
    static final String[] DAY_SLOTS = {"09:00", "10:00", "11:00", "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00"};

    private OrderApi() {
    }

    static void register(final BackendServer server) {
        // memberId with cardType (the booking and paying screens), or with status 3 (used-up or
        // expired cards, cardStatus 3) / 6 (the others) from the member's card list.
        server.route("/app/members/memberCard", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject card : server.store.where("cards", c -> cardMatches(c, call))) {
                JsonObject copy = card.deepCopy();
                copy.add("orderCardId", card.get("id"));
                rows.add(copy);
            }
            return page(rows, call, "hashMaps");
        });
        server.route("/app/st/ds/coachClass/index", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : server.store.all("coachCourses")) {
                JsonObject copy = course.deepCopy();
                copy.add("groupName", course.get("coachName"));
                rows.add(copy);
            }
            return page(rows, call, "hashMaps");
        });
        server.route("/app/st/coachClass/list", call -> page(server.store.all("coachCourses"), call, "hashMaps"));
        server.route("/app/st/coachClass/detail/(\\d+)", call -> {
            JsonObject course = server.store.get("coachCourses", call.groups[0]);
            JsonObject answer = new JsonObject();
            answer.add("stCoachClass", course);
            answer.add("coachList", coaches(server, course));
            return answer;
        });
        server.route("/app/st/ds/team/index", call -> page(groupClasses(server), call, "hashMaps"));
        server.route("/app/st/ds/group/index", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : server.store.all("smallCourses")) {
                JsonObject copy = course.deepCopy();
                copy.addProperty("orderNum", smallMembers(server, course));
                rows.add(copy);
            }
            return page(rows, call, "hashMaps");
        });
        server.route("/app/st/ds/group/detail/(\\d+)", call -> {
            JsonObject course = server.store.get("smallCourses", call.groups[0]);
            JsonObject answer = new JsonObject();
            answer.add("stGroup", course);
            answer.add("coachList", coaches(server, course));
            return answer;
        });
        server.route("/app/st/ds/coachClass/getCoachTime", call -> {
            JsonArray answer = new JsonArray();
            for (String slot : freeSlots(server, call.param("coachId"), call.param("date"))) {
                answer.add(slot);
            }
            return answer;
        });
        // A coach lesson paid by card: the order holds the booking until it is paid.
        server.route("/app/st/team/arrange/createCoachOrder", call -> {
            JsonObject course = server.store.get("coachCourses", call.param("coachClassId"));
            checkFree(server, call.param("coachId"), call.param("time"), call.param("startTime"));
            int num = call.intParam("num", 1);
            JsonObject order = newOrder(server, call, 5, course.get("id"), Store.text(course, "coachName"), num,
                    Store.number(course, "singlePrice") * num, 0);
            order.addProperty("remainNum", 0);
            JsonObject booking = new JsonObject();
            for (String field : new String[]{"coachClassId", "coachId", "time", "startTime"}) {
                booking.addProperty(field, call.param(field));
            }
            order.add("booking", booking);
            return orderAnswer(order);
        });
        // Places in a group class paid by card: the order holds the booking until it is paid.
        server.route("/app/st/team/arrange/createTeamOrder", call -> {
            JsonObject arrangement = server.store.get("arrangements", call.param("productId"));
            int num = call.intParam("num", 0);
            if (num <= 0) {
                throw new ApiError(400, "请填写预约人数");
            }
            if (num > Store.number(arrangement, "people_num") - booked(server, arrangement)) {
                throw new ApiError(400, "剩余名额不足");
            }
            JsonObject order = newOrder(server, call, 4, arrangement.get("id"), Store.text(arrangement, "course_name"), num,
                    Store.number(groupCourse(server, arrangement), "salePrice") * num, 0);
            order.addProperty("remainNum", 0);
            JsonObject booking = new JsonObject();
            booking.add("arrangeId", arrangement.get("id"));
            booking.addProperty("num", num);
            order.add("booking", booking);
            return orderAnswer(order);
        });
        // A coach lesson from a bought package: takes one of the order's remaining lessons.
        server.route("/app/st/coachClass/arrange/addCoachClass", call -> {
            JsonObject order = server.store.get("orders", call.param("orderId"));
            if (!Store.text(order, "memberId").equals(call.param("memberId")) || Store.number(order, "status") != 1
                    || Store.number(order, "remainNum") < 1) {
                throw new ApiError(400, "该课程已无剩余课时");
            }
            JsonObject course = server.store.get("coachCourses", call.param("stCourseId"));
            checkFree(server, call.param("coachId"), call.param("time"), call.param("startTime"));
            order.addProperty("remainNum", (int) Store.number(order, "remainNum") - 1);
            return lesson(server, 3, course, call.param("coachId"), server.store.get("members", call.param("memberId")),
                    call.param("time"), call.param("startTime"), order.get("id").getAsLong());
        });
        server.route("/app/st/coachClass/arrange/freeCoachClass", call -> {
            JsonObject course = server.store.get("coachCourses", call.param("stCourseId"));
            JsonObject member = server.store.get("members", call.param("memberId"));
            checkFree(server, call.param("coachId"), call.param("time"), call.param("startTime"));
            return lesson(server, 4, course, call.param("coachId"), member, call.param("time"), call.param("startTime"), 0);
        });
        // The member's paid coach-course packages that have lessons left.
        server.route("/app/st/coachClass/isBuyCoach", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : server.store.where("orders", o -> Store.text(o, "memberId").equals(call.param("memberId"))
                    && Store.number(o, "type") == 5 && Store.number(o, "status") == 1 && Store.number(o, "remainNum") > 0)) {
                JsonObject row = new JsonObject();
                row.add("orderId", order.get("id"));
                row.add("productId", order.get("productId"));
                row.add("productName", order.get("name"));
                row.add("remainNum", order.get("remainNum"));
                row.add("coachList", coaches(server, order));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("orderList", list);
            return answer;
        });
        // Selling a package: classType 1 coach course (order type 5), 2 small-group course (type 2).
        server.route("/app/st/order/book", call -> {
            boolean coach = call.intParam("classType", 1) == 1;
            JsonObject course = server.store.get(coach ? "coachCourses" : "smallCourses", call.param("classId"));
            int buyNum = call.intParam("buyNum", 0);
            if (buyNum <= 0) {
                throw new ApiError(400, "请输入购买节数");
            }
            double gross = Store.number(course, coach ? "singlePrice" : "salePrice") * buyNum;
            double reduction = call.param("reductionPrice").isEmpty() ? 0 : Double.parseDouble(call.param("reductionPrice"));
            if (reduction >= gross && reduction > 0) {
                throw new ApiError(400, "减免金额不能大于总价");
            }
            JsonObject order = newOrder(server, call, coach ? 5 : 2, course.get("id"),
                    Store.text(course, coach ? "coachName" : "groupName"), buyNum + call.intParam("giveNum", 0), gross, reduction);
            order.addProperty("salesmanId", call.intParam("saleUser", 0));
            JsonArray coachIds = new JsonArray();
            for (String id : call.param("coachIds").split(",")) {
                if (!id.isEmpty()) {
                    coachIds.add(Long.parseLong(id));
                }
            }
            order.add("coachIds", coachIds);
            return orderAnswer(order);
        });
        server.route("/app/pay/submit", call -> {
            JsonObject order = server.store.get("orders", call.param("orderId"));
            if (Store.number(order, "status") == 1) {
                throw new ApiError(400, "订单已支付");
            }
            double money = call.param("orderMoney").isEmpty() ? Store.number(order, "price")
                    : Double.parseDouble(call.param("orderMoney"));
            int payType = call.intParam("payType", 0);
            if (payType == 4) {
                charge(server, call, order, money);
            }
            order.addProperty("status", 1);
            order.addProperty("payType", payType);
            order.addProperty("price", money);
            JsonObject booking = order.has("booking") ? order.remove("booking").getAsJsonObject() : null;
            JsonObject member = server.store.get("members", Store.text(order, "memberId"));
            if (booking != null && booking.has("arrangeId")) {
                record(server, server.store.get("arrangements", Store.text(booking, "arrangeId")), member,
                        (int) Store.number(booking, "num"), order.get("id").getAsLong());
            } else if (booking != null) {
                lesson(server, 3, server.store.get("coachCourses", Store.text(booking, "coachClassId")),
                        Store.text(booking, "coachId"), member, Store.text(booking, "time"),
                        Store.text(booking, "startTime"), order.get("id").getAsLong());
            }
            return orderAnswer(order);
        });
    }

    private static boolean cardMatches(JsonObject card, BackendServer.Call call) {
        String status = call.param("status");
        if (!Store.text(card, "memberId").equals(call.param("memberId"))) {
            return false;
        }
        if (!call.param("cardType").isEmpty() && !call.param("cardType").equals(Store.text(card, "cardType"))) {
            return false;
        }
        boolean over = Store.number(card, "cardStatus") == 3;
        return !("3".equals(status) && !over) && !("6".equals(status) && over);
    }

    /**
     * Charges the paying card: a stored-value card (cardType 1) by the money, a count card (2) by
     * the order's count; refused when the card is not the member's, not usable or not enough.
     */
    private static void charge(BackendServer server, BackendServer.Call call, JsonObject order, double money) {
        List<JsonObject> cards = server.store.where("cards", c -> Store.text(c, "id").equals(call.param("orderCardId"))
                && Store.text(c, "memberId").equals(Store.text(order, "memberId")));
        if (cards.isEmpty()) {
            throw new ApiError(400, "请选择会员卡");
        }
        JsonObject card = cards.get(0);
        if (Store.number(card, "cardStatus") != 1) {
            throw new ApiError(400, "会员卡不可用");
        }
        double residue = Store.number(card, "residue");
        if ("1".equals(Store.text(card, "cardType"))) {
            if (residue < money) {
                throw new ApiError(400, "会员卡余额不足");
            }
            card.addProperty("residue", String.format("%.2f", residue - money));
        } else if ("2".equals(Store.text(card, "cardType"))) {
            double count = Store.number(order, "orderNum");
            if (residue < count) {
                throw new ApiError(400, "会员卡次数不足");
            }
            card.addProperty("residue", String.valueOf((int) (residue - count)));
        }
    }

    /** A new unpaid order of the member for num lessons or places of a product, sold by the coach. */
    private static JsonObject newOrder(BackendServer server, BackendServer.Call call, int type, JsonElement productId,
                                       String name, int num, double gross, double reduction) {
        JsonObject member = server.store.get("members", call.param("memberId"));
        JsonObject order = new JsonObject();
        order.add("memberId", member.get("id"));
        order.add("memberName", member.get("full_name"));
        order.add("mobile", member.get("mobile"));
        order.add("salesmanId", call.account.get("coachId"));
        order.addProperty("type", type);
        order.addProperty("name", name + " " + num + "节");
        order.add("productId", productId);
        order.addProperty("orderNum", num);
        order.addProperty("remainNum", num);
        order.addProperty("transactionPrice", gross);
        order.addProperty("reductionPrice", reduction);
        order.addProperty("price", gross - reduction);
        order.addProperty("payType", call.intParam("payType", 0));
        order.addProperty("memo", call.param("memo"));
        order.addProperty("status", 0);
        order.addProperty("createDate", now());
        return server.store.insert("orders", order);
    }

    /** An order in the shape of the app's order beans. */
    private static JsonObject orderAnswer(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.add("orderId", order.get("id"));
        answer.add("productName", order.get("name"));
        answer.add("memberId", order.get("memberId"));
        answer.add("linkMan", order.get("memberName"));
        answer.add("linkPhone", order.get("mobile"));
        answer.add("orderNum", order.get("orderNum"));
        answer.add("transactionPrice", order.get("transactionPrice"));
        answer.add("memPrice", order.get("price"));
        answer.add("payType", order.get("payType"));
        answer.add("orderMemo", order.get("memo"));
        return answer;
    }

    /** The coaches named by a record's coachIds, in the shape of the app's coach list beans. */
    private static JsonArray coaches(BackendServer server, JsonObject row) {
        JsonArray list = new JsonArray();
        if (!row.has("coachIds")) {
            return list;
        }
        for (JsonElement id : row.getAsJsonArray("coachIds")) {
            JsonObject coach = server.store.get("coaches", id.getAsString());
            JsonObject entry = new JsonObject();
            entry.add("id", coach.get("id"));
            entry.add("name", coach.get("name"));
            entry.add("signImg", coach.get("signImg"));
            entry.add("gender", coach.get("sex"));
            entry.add("leavel", coach.get("level"));
            list.add(entry);
        }
        return list;
    }

    /** The group classes from today on, with their catalog price and places taken. */
    private static List<JsonObject> groupClasses(BackendServer server) {
        String today = LocalDate.now().toString();
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> classes = server.store.where("arrangements", a -> Store.number(a, "type") == 1
                && Store.number(a, "status") != 0 && Store.text(a, "date").compareTo(today) >= 0);
        classes.sort(Comparator.comparing(a -> Store.text(a, "date") + Store.text(a, "start_time")));
        for (JsonObject a : classes) {
            JsonObject course = groupCourse(server, a);
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            row.add("courseName", a.get("course_name"));
            row.add("coachName", a.get("coach_name"));
            row.add("siteName", a.get("siteName"));
            row.add("signImg", course.get("signImg"));
            row.add("time", a.get("date"));
            row.add("startTime", a.get("start_time"));
            row.add("endTime", a.get("end_time"));
            row.addProperty("orderNum", booked(server, a));
            row.add("peopleNum", a.get("people_num"));
            row.add("salePrice", course.get("salePrice"));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject groupCourse(BackendServer server, JsonObject arrangement) {
        return server.store.get("groupCourses", Store.text(arrangement, "st_course_id")).deepCopy();
    }

    /** Places taken in a class: the people of its records that are not cancelled. */
    private static int booked(BackendServer server, JsonObject arrangement) {
        int places = 0;
        for (JsonObject r : server.store.where("records", r -> Store.text(r, "arrangeId").equals(Store.text(arrangement, "id"))
                && Store.number(r, "recordStatus") != 5)) {
            places += Math.max(1, (int) Store.number(r, "buyNum"));
        }
        return places;
    }

    /** How many members a small-group course has: its paid orders. */
    private static int smallMembers(BackendServer server, JsonObject course) {
        return server.store.where("orders", o -> Store.number(o, "type") == 2 && Store.number(o, "status") == 1
                && Store.text(o, "productId").equals(Store.text(course, "id"))).size();
    }

    /** The coach's start times on the date that no class of the coach covers and the coach has not locked. */
    static List<String> freeSlots(BackendServer server, String coachId, String date) {
        List<JsonObject> classes = server.store.where("arrangements", a -> Store.text(a, "coach_id").equals(coachId)
                && Store.text(a, "date").equals(date) && Store.number(a, "status") != 0);
        List<String> free = new ArrayList<>();
        for (String slot : DAY_SLOTS) {
            boolean taken = !server.store.where("coachLocks", l -> Store.text(l, "coachId").equals(coachId)
                    && Store.text(l, "date").equals(date) && Store.text(l, "time").equals(slot)).isEmpty();
            for (JsonObject a : classes) {
                taken |= slot.compareTo(Store.text(a, "start_time")) >= 0 && slot.compareTo(Store.text(a, "end_time")) < 0;
            }
            if (!taken) {
                free.add(slot);
            }
        }
        return free;
    }

    private static void checkFree(BackendServer server, String coachId, String date, String start) {
        if (!freeSlots(server, coachId, date).contains(start)) {
            throw new ApiError(400, "该时段不可预约");
        }
    }

    /** Books a coach (type 3) or trial (type 4) lesson: a new class of the coach holding the member's record. */
    private static JsonObject lesson(BackendServer server, int type, JsonObject course, String coachId, JsonObject member,
                                     String date, String start, long orderId) {
        JsonObject coach = server.store.get("coaches", coachId);
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.add("course_name", course.get("coachName"));
        a.add("coach_id", coach.get("id"));
        a.add("coach_name", coach.get("name"));
        a.addProperty("member_id", Store.text(member, "id"));
        a.add("memberName", member.get("full_name"));
        a.addProperty("date", date);
        a.addProperty("start_time", start);
        a.addProperty("end_time", LocalTime.parse(start).plusMinutes((long) Store.number(course, "duration")).toString());
        a.addProperty("people_num", 1);
        a.addProperty("book_set", 1);
        a.add("siteName", course.get("siteName"));
        a.addProperty("status", 1);
        a.add("st_course_id", course.get("id"));
        server.store.insert("arrangements", a);
        record(server, a, member, 1, orderId);
        return a;
    }

    /** Adds the member's booking record of num places to a class. */
    private static void record(BackendServer server, JsonObject a, JsonObject member, int num, long orderId) {
        JsonObject r = new JsonObject();
        r.add("arrangeId", a.get("id"));
        r.add("stCourseId", a.get("st_course_id"));
        r.add("typeX", a.get("type"));
        r.addProperty("recordStatus", 1);
        r.add("memberId", member.get("id"));
        r.add("memberName", member.get("full_name"));
        r.add("mobile", member.get("mobile"));
        r.add("coachId", a.get("coach_id"));
        r.add("coachName", a.get("coach_name"));
        r.add("courseName", a.get("course_name"));
        r.add("siteName", a.get("siteName"));
        r.add("time", a.get("date"));
        r.add("startTime", a.get("start_time"));
        r.add("endTime", a.get("end_time"));
        r.addProperty("orderId", orderId);
        r.addProperty("buyNum", num);
        r.addProperty("createDate", now());
        server.store.insert("records", r);
    }

    /** The list page the app reads; an empty list has no _embedded, as the app checks. */
    private static JsonObject page(List<JsonObject> rows, BackendServer.Call call, String listName) {
        JsonObject answer = Store.page(rows, call.intParam("page", 0), call.intParam("size", 20), listName);
        if (rows.isEmpty()) {
            answer.remove("_embedded");
        }
        return answer;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
