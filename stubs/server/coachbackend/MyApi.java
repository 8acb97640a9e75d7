/*
 * Backend stand-in: the my tab: the coach's archive, working hours and settings.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import coachbackend.BackendServer.ApiError;

/**
 * The coach's own data: the archive (a coach record read and saved whole), the skill and area
 * lists its pickers use, the working-hour slots of a day with the locks the coach puts on them
 * (coachLocks {coachId, date, time}, time as in OrderApi.DAY_SLOTS, "HH:mm"), and the mobile
 * change checked by a code kept in smsCodes instead of being sent.
 */
final class MyApi {

    /** Archive fields kept in the coach record under the name the app's detail bean reads. */
    private static final String[] FIELDS = {"name", "age", "mobile", "signImg", "images", "certificateImg",
            "content", "level", "papersType", "papersNumber", "height", "weight", "birthday", "entryTime",
            "provinceId", "cityId", "districtId", "address", "graduateSchool", "graduateTime", "education",
            "vocation", "maritalStatus", "childStatus", "workTime", "wechatAccount", "email",
            "professionalCertification", "skill"};
    private static final String[] WEEK = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    private MyApi() {
    }

    static void register(final BackendServer server) {
        server.route("/app/st/coach/info/(\\d+)", call -> detail(server, server.store.get("coaches", call.groups[0])));
        server.route("/app/st/coach/add", call -> {
            JsonObject coach = server.store.get("coaches", call.param("id"));
            JsonObject body = call.body();
            for (String field : FIELDS) {
                // The app sends the entry date as "entrytime"; dates come as "yyyy-MM-dd HH:mm:ss" and
                // are kept and answered as "yyyy-MM-ddTHH:mm:ss".
                JsonElement value = body.get(field.equals("entryTime") ? "entrytime" : field);
                if (value == null || value.isJsonNull()) {
                    continue;
                }
                if (field.equals("birthday") || field.equals("entryTime")) {
                    coach.addProperty(field, value.getAsString().replace(" ", "T"));
                } else {
                    coach.add(field, value);
                }
            }
            if (body.has("gender")) {
                coach.addProperty("sex", body.get("gender").getAsInt() + 1);
            }
            return detail(server, coach);
        });
        server.route("/app/st/common/list", call -> {
            JsonArray answer = new JsonArray();
            for (JsonObject skill : server.store.where("skills", s -> Store.text(s, "type").equals(call.param("type")))) {
                answer.add(skill);
            }
            return answer;
        });
        server.route("/app/common/area", call -> {
            String parent = call.param("parentId").isEmpty() ? "0" : call.param("parentId");
            JsonArray answer = new JsonArray();
            for (JsonObject area : server.store.where("areas", a -> Store.text(a, "parentId").equals(parent))) {
                JsonObject node = new JsonObject();
                node.addProperty("treeId", Store.text(area, "id"));
                node.addProperty("treeName", Store.text(area, "treeName"));
                answer.add(node);
            }
            return answer;
        });
        registerWorkingHours(server);
        registerMobile(server);
    }

    /** The coach record in the shape of the app's detail bean. */
    private static JsonObject detail(BackendServer server, JsonObject coach) {
        JsonObject answer = new JsonObject();
        answer.add("id", coach.get("id"));
        for (String field : FIELDS) {
            answer.addProperty(field, Store.text(coach, field));
        }
        answer.addProperty("age", (int) Store.number(coach, "age"));
        answer.addProperty("papersType", (int) Store.number(coach, "papersType"));
        answer.addProperty("gender", (int) Store.number(coach, "sex") - 1);
        answer.addProperty("levelName", Store.text(coach, "level"));
        List<String> names = new ArrayList<>();
        for (String id : Store.text(coach, "skill").split(",")) {
            if (!id.isEmpty()) {
                names.add(Store.text(server.store.get("skills", id), "formName"));
            }
        }
        answer.addProperty("skillName", String.join(",", names));
        answer.addProperty("shopName", Store.text(server.store.get("shops", Store.text(coach, "shopId")), "name"));
        return answer;
    }

    /**
     * The week's class times of the coach (COACHTIME_LIST), a day's slots with their state
     * (COACHLOCKTIME_LIST: flag "0" free, "1" booked by a class of the coach, "2" locked), and
     * locking or unlocking start times (COACHTIME_LOCK / COACHTIME_UNLOCK).
     */
    private static void registerWorkingHours(final BackendServer server) {
        server.route("/app/st/coachClass/time/index", call -> {
            String coachId = call.param("coachIdes");
            JsonObject coach = server.store.get("coaches", coachId);
            JsonObject link = new JsonObject();
            link.addProperty("coachId", coachId);
            link.add("coachName", coach.get("name"));
            LocalDate day = LocalDate.parse(call.param("startDate"));
            for (String weekday : WEEK) {
                List<String> times = new ArrayList<>();
                for (JsonObject a : classes(server, coachId, day.toString())) {
                    times.add(Store.text(a, "start_time"));
                }
                times.sort(null);
                link.addProperty(weekday, day.toString());
                link.addProperty(weekday + "1", String.join(",", times));
                day = day.plusDays(1);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("start", call.param("startDate"));
            answer.addProperty("end", call.param("endDate"));
            JsonArray links = new JsonArray();
            links.add(link);
            answer.add("link", links);
            return answer;
        });
        server.route("/app/st/ds/coachClass/getLockCoachTime", call -> {
            String coachId = call.param("coachId");
            String date = call.param("date");
            JsonArray answer = new JsonArray();
            for (String slot : OrderApi.DAY_SLOTS) {
                String flag = "0";
                if (!locks(server, coachId, date, slot).isEmpty()) {
                    flag = "2";
                }
                for (JsonObject a : classes(server, coachId, date)) {
                    if (slot.compareTo(Store.text(a, "start_time")) >= 0 && slot.compareTo(Store.text(a, "end_time")) < 0) {
                        flag = "1";
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("time", slot);
                entry.addProperty("flag", flag);
                answer.add(entry);
            }
            return answer;
        });
        server.route("/app/st/coachClass/lockCoachTime", call -> {
            for (String time : call.param("startTimes").split(",")) {
                if (!time.isEmpty() && locks(server, call.param("coachId"), call.param("date"), time).isEmpty()) {
                    JsonObject lock = new JsonObject();
                    lock.addProperty("coachId", call.param("coachId"));
                    lock.addProperty("date", call.param("date"));
                    lock.addProperty("time", time);
                    server.store.insert("coachLocks", lock);
                }
            }
            return done("锁定成功");
        });
        server.route("/app/st/coachClass/unlockCoachTime", call -> {
            for (String time : call.param("startTimes").split(",")) {
                for (JsonObject lock : locks(server, call.param("coachId"), call.param("date"), time)) {
                    server.store.remove("coachLocks", lock);
                }
            }
            return done("解锁成功");
        });
    }

    private static List<JsonObject> classes(BackendServer server, String coachId, String date) {
        return server.store.where("arrangements", a -> Store.text(a, "coach_id").equals(coachId)
                && Store.text(a, "date").equals(date) && Store.number(a, "status") != 0);
    }

    private static List<JsonObject> locks(BackendServer server, String coachId, String date, String time) {
        return server.store.where("coachLocks", l -> Store.text(l, "coachId").equals(coachId)
                && Store.text(l, "date").equals(date) && Store.text(l, "time").equals(time));
    }

    /**
     * MEMBER_GETSMS keeps a six-digit code for the mobile in smsCodes (no message is sent);
     * CHANGE_MOBILE gives the signed-in coach that mobile when the latest code for it matches,
     * and uses the code up.
     */
    private static void registerMobile(final BackendServer server) {
        server.route("/app/sendSms", call -> {
            if (!call.param("mobile").matches("1\\d{10}")) {
                throw new ApiError(400, "手机号格式不正确");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", call.param("mobile"));
            sms.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            server.store.insert("smsCodes", sms);
            return done("验证码已发送");
        });
        server.route("/app/st/coach/port/update/mobile", call -> {
            List<JsonObject> codes = server.store.where("smsCodes", s -> Store.text(s, "mobile").equals(call.param("mobile"))
                    && !s.has("used"));
            if (codes.isEmpty() || !Store.text(codes.get(codes.size() - 1), "code").equals(call.param("code"))) {
                throw new ApiError(400, "验证码错误");
            }
            codes.get(codes.size() - 1).addProperty("used", true);
            Accounts.coach(server, call).addProperty("mobile", call.param("mobile"));
            return done("修改成功");
        });
    }

    /** The small answer of an action: code 0 and a message. */
    static JsonObject done(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("message", message);
        return answer;
    }
}
