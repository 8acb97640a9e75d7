/*
 * Backend stand-in: the coach's course schedule, the booking records and their states.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import coachbackend.BackendServer.ApiError;

/**
 * The schedule (arrangements: type 1 group, 2 small-group, 3 coach, 4 trial; status 1 held, 0
 * cancelled, which drops it from the schedule) and the bookings of its classes (records:
 * arrangeId, stCourseId, typeX = the class's type, recordStatus 0 not started, 1 booked, 2 signed
 * in, 3 on leave, 4 absent, 5 cancelled; memberId, memberName, mobile, coachId, coachName,
 * courseName, siteName, time, startTime, endTime, orderId, buyNum, createDate, and payType when
 * no order tells it). A booking that is not cancelled takes buyNum places. A member of a
 * small-group course (a paid order for it) gets a record for each of its sessions from the day
 * of the order, made when the session's bookings are read.
 */
final class CourseApi {

    /** The course tab's pages (0 coach, 1 group, 2 small-group, 3 trial) to arrangement types. */
    static final int[] PAGE_TYPES = {3, 1, 2, 4};

    private CourseApi() {
    }

    static void register(final BackendServer server) {
        server.route("/app/st/team/arrange/list", call -> {
            String date = call.param("date");
            int type = PAGE_TYPES[call.intParam("type", 0)];
            JsonArray bean = new JsonArray();
            for (JsonObject a : server.store.where("arrangements", a -> Store.text(a, "date").equals(date)
                    && Store.number(a, "type") == type && Store.number(a, "status") != 0
                    && Store.text(a, "coach_id").equals(call.param("coachId")))) {
                bean.add(a);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("date", date);
            answer.add("bean", bean);
            return answer;
        });
        // A course's records (productId), or by recordType: 3 coach and 4 trial lessons' records,
        // 1 group classes, 2 small-group courses; of the coach (coachId) or the member (memberId).
        server.route("/app/st/team/courseRecord", call -> {
            int type = call.intParam("recordType", 3);
            List<JsonObject> rows = new ArrayList<>();
            if (type >= 3 || !call.param("productId").isEmpty()) {
                for (JsonObject r : server.store.where("records", r -> Store.number(r, "typeX") == type
                        && is(r, "coachId", call.param("coachId")) && is(r, "memberId", call.param("memberId"))
                        && is(r, "recordStatus", call.param("recordStatus")) && is(r, "orderId", call.param("orderId"))
                        && is(r, "stCourseId", call.param("productId")))) {
                    JsonObject course = course(server, type, Store.text(r, "stCourseId"));
                    JsonObject row = r.deepCopy();
                    row.add("signImg", course.get("signImg"));
                    row.add("duration", course.get("duration"));
                    row.add("chargeMan", course.get("chargeMan"));
                    row.add("shopNmae", server.store.get("shops", Store.text(server.store.get("coaches",
                            Store.text(r, "coachId")), "shopId")).get("name"));
                    rows.add(row);
                }
            } else if (type == 1) {
                for (JsonObject a : server.store.where("arrangements", a -> Store.number(a, "type") == 1
                        && is(a, "coach_id", call.param("coachId")) && (call.param("memberId").isEmpty()
                        || records(server, a).stream().anyMatch(r -> is(r, "memberId", call.param("memberId")))))) {
                    JsonObject row = new JsonObject();
                    row.add("id", a.get("id"));
                    row.addProperty("typeX", 1);
                    row.addProperty("recordStatus", Store.number(a, "status") == 0 ? 5 : 1);
                    copy(a, row, "course_name", "courseName", "coach_name", "coachName", "siteName", "siteName",
                            "date", "time", "start_time", "startTime", "end_time", "endTime", "people_num", "peopleNum",
                            "st_course_id", "stCourseId");
                    row.add("signImg", course(server, 1, Store.text(a, "st_course_id")).get("signImg"));
                    row.addProperty("orderNum", places(server, a));
                    rows.add(row);
                }
            } else {
                for (JsonObject c : server.store.all("smallCourses")) {
                    if ((call.param("coachId").isEmpty() || c.getAsJsonArray("coachIds")
                            .contains(new JsonPrimitive(Long.parseLong(call.param("coachId")))))
                            && (call.param("memberId").isEmpty() || smallMembers(server, c).contains(call.param("memberId")))) {
                        rows.add(smallRow(server, c));
                    }
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "time") + Store.text(r, "startTime")).reversed());
            return page(rows, call);
        });
        server.route("/app/st/team/arrange/myCourseList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : server.store.where("arrangements", a -> Store.text(a, "coach_id").equals(call.param("coachId"))
                    && Store.number(a, "status") != 0)) {
                int type = (int) Store.number(a, "type");
                JsonObject course = course(server, type, Store.text(a, "st_course_id"));
                JsonObject row = a.deepCopy();
                row.addProperty("type", String.valueOf(type));
                row.add("time", a.get("date"));
                row.add("signImg", course.get("signImg"));
                row.addProperty("orderNum", places(server, a));
                row.add("chargeMen", course.get("chargeMan"));
                row.addProperty("arrangeNum", type == 2 ? sessions(server, Store.text(a, "st_course_id")).size() : 0);
                row.add("groupNum", course.get("groupNum"));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "date") + Store.text(r, "start_time")).reversed());
            return page(rows, call);
        });
        server.route("/app/st/team/arrange/detail/(\\d+)", call -> {
            JsonObject a = server.store.get("arrangements", call.groups[0]);
            int type = (int) Store.number(a, "type");
            JsonObject course = course(server, type, Store.text(a, "st_course_id"));
            List<JsonObject> records = records(server, a);
            int signNum = (int) records.stream().filter(r -> Store.number(r, "recordStatus") == 2).count();
            JsonObject st = new JsonObject();
            copy(a, st, "id", "id", "st_course_id", "stCourseId", "course_name", "courseName", "date", "time",
                    "start_time", "startTime", "end_time", "endTime", "people_num", "peopleNum", "status", "status");
            st.addProperty("orderNum", places(server, a));
            st.addProperty("signNum", signNum);
            JsonObject answer = new JsonObject();
            answer.add("stArrange", st);
            answer.add("coachName", a.get("coach_name"));
            answer.add("siteName", a.get("siteName"));
            answer.addProperty("signNum", signNum);
            if (type >= 3) {
                JsonObject r = lessonRecord(server, call.groups[0]);
                JsonObject member = server.store.get("members", Store.text(r, "memberId"));
                copy(r, st, "orderId", "orderId", "memberId", "memberId", "recordStatus", "status");
                st.addProperty("payType", String.valueOf(payType(server, r)));
                answer.add("stCoachClass", course);
                answer.add("memberName", member.get("full_name"));
                answer.add("mobile", member.get("mobile"));
                answer.add("avatar", member.get("avatar"));
                answer.addProperty("gender", Store.text(member, "gender"));
            } else if (type == 1) {
                answer.add("stTeam", course);
            } else {
                course.addProperty("orderNum", String.valueOf(smallMembers(server, course).size()));
                course.addProperty("arrangeNum", sessions(server, Store.text(course, "id")).size());
                answer.add("stGroup", course);
            }
            return answer;
        });
        // The bookings of a class: the group class productId, or the small-group session stCourseId.
        server.route("/app/st/team/courseRecordNew", call -> {
            JsonObject a = arrangement(server, call.param(call.param("stCourseId").isEmpty() ? "productId" : "stCourseId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : records(server, a)) {
                if (Store.number(r, "recordStatus") != 5) {
                    JsonObject member = server.store.get("members", Store.text(r, "memberId"));
                    JsonObject row = new JsonObject();
                    copy(r, row, "id", "id", "orderId", "orderId", "memberName", "memberName", "mobile", "mobile",
                            "buyNum", "buyNum", "recordStatus", "recordStatus");
                    row.add("signImg", member.get("avatar"));
                    row.add("gender", member.get("gender"));
                    row.addProperty("payType", payType(server, r));
                    rows.add(row);
                }
            }
            return page(rows, call);
        });
        // Signs a booking in (recordStatus 2) or marks the member on leave (3).
        server.route("/app/st/team/courseRecord/signIn/(\\d+)", call -> {
            JsonObject r = open(server.store.get("records", call.groups[0]));
            r.addProperty("recordStatus", call.intParam("recordStatus", 2));
            return r;
        });
        // Cancels the open bookings the order holds, freeing their places.
        server.route("/app/order/refuse", call -> {
            List<JsonObject> held = server.store.where("records", r -> Store.text(r, "orderId").equals(call.param("orderId"))
                    && Store.number(r, "recordStatus") <= 1);
            if (held.isEmpty()) {
                throw new ApiError(400, "没有可取消的预约");
            }
            held.forEach(r -> r.addProperty("recordStatus", 5));
            return result(0, "取消成功");
        });
        // Cancels a group or small-group class nobody is booked into.
        server.route("/app/st/team/updateArrangeStatus/(\\d+)", call -> {
            JsonObject a = server.store.get("arrangements", call.groups[0]);
            if (places(server, a) > 0) {
                throw new ApiError(400, "已有会员预约，不能取消课程");
            }
            a.addProperty("status", 0);
            return result(0, "取消成功");
        });
        // Signs a coach or trial lesson in (status 2) or cancels it (5); the id is the class's or
        // its record's.
        server.route("/app/st/coachClass/updateArrangeStatus/(\\d+)", call -> {
            JsonObject r = open(lessonRecord(server, call.groups[0]));
            int status = call.intParam("status", 5);
            r.addProperty("recordStatus", status);
            if (status == 5) {
                server.store.get("arrangements", Store.text(r, "arrangeId")).addProperty("status", 0);
            }
            return r;
        });
        // Cancels a coach lesson booked from an order and gives the lesson back to the order;
        // answers code 1 when the booking is not the order's or no longer open.
        server.route("/app/st/order/coachRefund", call -> {
            JsonObject r = lessonRecord(server, call.param("arrangeId"));
            if (Store.number(r, "recordStatus") > 1 || !Store.text(r, "orderId").equals(call.param("orderId"))) {
                return result(1, "该预约不能取消");
            }
            r.addProperty("recordStatus", 5);
            server.store.get("arrangements", Store.text(r, "arrangeId")).addProperty("status", 0);
            for (JsonObject order : server.store.where("orders", o -> Store.text(o, "id").equals(call.param("orderId")))) {
                order.addProperty("remainNum", (int) Store.number(order, "remainNum") + 1);
            }
            return result(0, "取消成功");
        });
        // The members of a group class (recordType 1, classId = the class) or a small-group course
        // (2, classId = the course, each with its next session's booking).
        server.route("/app/st/team/classMembers", call -> {
            JsonArray list = new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            if (call.intParam("recordType", 1) == 1) {
                for (JsonObject r : records(server, arrangement(server, call.param("classId")))) {
                    if (Store.number(r, "recordStatus") != 5) {
                        rows.add(r);
                    }
                }
            } else {
                String today = LocalDate.now().toString();
                for (JsonObject s : sessions(server, call.param("classId"))) {
                    records(server, s);
                }
                for (String memberId : smallMembers(server, server.store.get("smallCourses", call.param("classId")))) {
                    List<JsonObject> own = server.store.where("records", r -> Store.number(r, "typeX") == 2
                            && is(r, "stCourseId", call.param("classId")) && is(r, "memberId", memberId));
                    own.sort(Comparator.comparing(r -> Store.text(r, "time") + Store.text(r, "startTime")));
                    JsonObject shown = own.stream().filter(r -> Store.text(r, "time").compareTo(today) >= 0)
                            .findFirst().orElse(own.isEmpty() ? null : own.get(own.size() - 1));
                    JsonObject row = shown != null ? shown.deepCopy() : new JsonObject();
                    row.addProperty("memberId", memberId);
                    rows.add(row);
                }
            }
            for (JsonObject r : rows) {
                JsonObject member = server.store.get("members", Store.text(r, "memberId"));
                JsonObject row = new JsonObject();
                row.addProperty("member_id", Store.text(r, "memberId"));
                row.addProperty("order_id", (long) Store.number(r, "orderId"));
                row.add("memberName", member.get("full_name"));
                row.add("mobile", member.get("mobile"));
                row.add("avatar", member.get("avatar"));
                row.addProperty("gender", Store.text(member, "gender"));
                copy(r, row, "time", "time", "startTime", "start_time", "endTime", "end_time");
                row.addProperty("record_status", Store.text(r, "recordStatus"));
                list.add(row);
            }
            return list;
        });
        // A small-group course's sessions, of one date if given; with memberId, the member's open
        // bookings of the sessions from today on.
        server.route("/app/st/group/smallArrange", call -> {
            String today = LocalDate.now().toString();
            JsonArray list = new JsonArray();
            for (JsonObject s : sessions(server, call.param("classId"))) {
                if (!is(s, "date", call.param("date"))) {
                    continue;
                }
                List<JsonObject> booked = new ArrayList<>();
                for (JsonObject r : records(server, s)) {
                    if (is(r, "memberId", call.param("memberId")) && Store.number(r, "recordStatus") <= 1
                            && Store.text(s, "date").compareTo(today) >= 0) {
                        booked.add(r);
                    }
                }
                if (call.param("memberId").isEmpty() || !booked.isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("stCourseRecordId", booked.isEmpty() ? 0 : booked.get(0).get("id").getAsLong());
                    copy(s, row, "course_name", "courseName", "coach_name", "coachName", "siteName", "siteName",
                            "date", "time", "start_time", "startTime", "end_time", "endTime");
                    list.add(row);
                }
            }
            return list;
        });
    }

    /** Whether the field has the value; an empty value matches every record. */
    private static boolean is(JsonObject row, String field, String value) {
        return value.isEmpty() || Store.text(row, field).equals(value);
    }

    /** Copies fields by pairs of names: from's name, then to's name. */
    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (int i = 0; i < names.length; i += 2) {
            to.add(names[i + 1], from.get(names[i]));
        }
    }

    /** The catalog entry of a class's course (a copy), or an empty object. */
    private static JsonObject course(BackendServer server, int type, String id) {
        String catalog = type == 1 ? "groupCourses" : type == 2 ? "smallCourses" : "coachCourses";
        for (JsonObject c : server.store.where(catalog, c -> Store.text(c, "id").equals(id))) {
            return c.deepCopy();
        }
        return new JsonObject();
    }

    /** The class with this id, or the class of the record with this id. */
    private static JsonObject arrangement(BackendServer server, String id) {
        if (server.store.where("arrangements", a -> Store.text(a, "id").equals(id)).isEmpty()) {
            return server.store.get("arrangements", Store.text(server.store.get("records", id), "arrangeId"));
        }
        return server.store.get("arrangements", id);
    }

    /** The member's record of a coach or trial lesson, from the record's id or the lesson's. */
    private static JsonObject lessonRecord(BackendServer server, String id) {
        List<JsonObject> records = server.store.where("records", r -> Store.text(r, "id").equals(id));
        if (records.isEmpty()) {
            records = records(server, server.store.get("arrangements", id));
        }
        if (records.isEmpty()) {
            throw new ApiError(404, "没有找到预约");
        }
        return records.get(records.size() - 1);
    }

    /** The record if it is still open (not started or booked). */
    private static JsonObject open(JsonObject record) {
        if (Store.number(record, "recordStatus") > 1) {
            throw new ApiError(400, "该预约已签到、请假或取消");
        }
        return record;
    }

    /**
     * The records of a class; for a small-group session, first those of the course's members who
     * have none yet.
     */
    private static List<JsonObject> records(BackendServer server, JsonObject a) {
        if (Store.number(a, "type") == 2) {
            for (JsonObject o : server.store.where("orders", o -> Store.number(o, "type") == 2 && Store.number(o, "status") == 1
                    && Store.text(o, "productId").equals(Store.text(a, "st_course_id"))
                    && Store.text(o, "createDate").compareTo(Store.text(a, "date") + " 24") < 0)) {
                if (server.store.where("records", r -> is(r, "arrangeId", Store.text(a, "id"))
                        && is(r, "memberId", Store.text(o, "memberId"))).isEmpty()) {
                    JsonObject member = server.store.get("members", Store.text(o, "memberId"));
                    JsonObject r = new JsonObject();
                    copy(a, r, "id", "arrangeId", "st_course_id", "stCourseId", "type", "typeX", "coach_id", "coachId",
                            "coach_name", "coachName", "course_name", "courseName", "siteName", "siteName",
                            "date", "time", "start_time", "startTime", "end_time", "endTime");
                    r.addProperty("recordStatus", 0);
                    copy(member, r, "id", "memberId", "full_name", "memberName", "mobile", "mobile");
                    r.add("orderId", o.get("id"));
                    r.addProperty("buyNum", 1);
                    r.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                    server.store.insert("records", r);
                }
            }
        }
        return server.store.where("records", r -> Store.text(r, "arrangeId").equals(Store.text(a, "id")));
    }

    /** Places taken in a class: the people of its bookings that are not cancelled. */
    private static int places(BackendServer server, JsonObject a) {
        int places = 0;
        for (JsonObject r : records(server, a)) {
            if (Store.number(r, "recordStatus") != 5) {
                places += Math.max(1, (int) Store.number(r, "buyNum"));
            }
        }
        return places;
    }

    /** How a booking was paid: its order's pay type, or the record's own. */
    private static int payType(BackendServer server, JsonObject record) {
        for (JsonObject o : server.store.where("orders", o -> Store.text(o, "id").equals(Store.text(record, "orderId")))) {
            return (int) Store.number(o, "payType");
        }
        return (int) Store.number(record, "payType");
    }

    /** The held sessions of a small-group course, earliest first. */
    private static List<JsonObject> sessions(BackendServer server, String courseId) {
        List<JsonObject> sessions = server.store.where("arrangements", a -> Store.number(a, "type") == 2
                && Store.number(a, "status") != 0 && Store.text(a, "st_course_id").equals(courseId));
        sessions.sort(Comparator.comparing(a -> Store.text(a, "date") + Store.text(a, "start_time")));
        return sessions;
    }

    /** The members of a small-group course: paid orders for it, and bookings of its sessions. */
    private static Set<String> smallMembers(BackendServer server, JsonObject course) {
        Set<String> members = new LinkedHashSet<>();
        for (JsonObject o : server.store.where("orders", o -> Store.number(o, "type") == 2 && Store.number(o, "status") == 1
                && is(o, "productId", Store.text(course, "id")))) {
            members.add(Store.text(o, "memberId"));
        }
        for (JsonObject r : server.store.where("records", r -> Store.number(r, "typeX") == 2
                && is(r, "stCourseId", Store.text(course, "id")))) {
            members.add(Store.text(r, "memberId"));
        }
        return members;
    }

    /**
     * A small-group course as a booking-record row: its next session (or its last), the sessions
     * held so far (exceptNum) of those arranged (arrangeNum).
     */
    private static JsonObject smallRow(BackendServer server, JsonObject c) {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        List<JsonObject> sessions = sessions(server, Store.text(c, "id"));
        int held = (int) sessions.stream().filter(s -> (Store.text(s, "date") + " " + Store.text(s, "start_time")).compareTo(now) < 0).count();
        JsonObject row = new JsonObject();
        copy(c, row, "id", "id", "id", "stCourseId", "groupName", "courseName", "siteName", "siteName",
                "signImg", "signImg", "chargeMan", "chargeMan");
        row.addProperty("typeX", 2);
        row.addProperty("isLeave", Store.text(c, "isLeave"));
        row.addProperty("exceptNum", held);
        row.addProperty("arrangeNum", sessions.size());
        if (!sessions.isEmpty()) {
            copy(sessions.get(Math.min(held, sessions.size() - 1)), row, "date", "time", "start_time", "startTime",
                    "end_time", "endTime");
        }
        return row;
    }

    /** The {code, message} answer of an action; code 0 is success. */
    private static JsonObject result(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** The list page the app reads; an empty list has no _embedded, as the app checks. */
    private static JsonObject page(List<JsonObject> rows, BackendServer.Call call) {
        JsonObject answer = Store.page(rows, call.intParam("page", 0), call.intParam("size", 20), "hashMaps");
        if (rows.isEmpty()) {
            answer.remove("_embedded");
        }
        return answer;
    }
}
