/*
 * Backend stand-in: the member tab: member lists, a member's detail and logs, training plans, body
 * tests, and the image uploads.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Members of the shop and what is kept about each, filtered and paged as the member screens ask. */
final class MemberApi {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MemberApi() {
    }

    static void register(final BackendServer server) {
        // Two screens read this list: the member tab as _embedded.linkedCaseInsensitiveMaps with
        // create_date, the member chooser as _embedded.hashMaps with createDate; both are sent.
        server.route("/app/members/memberVisitorList", call -> {
            List<JsonObject> rows = server.store.where("members", m -> matches(m, call));
            JsonObject answer = Store.page(rows, call.intParam("page", 0), call.intParam("size", 20),
                    "linkedCaseInsensitiveMaps");
            JsonArray hashMaps = new JsonArray();
            for (JsonElement row : answer.getAsJsonObject("_embedded").getAsJsonArray("linkedCaseInsensitiveMaps")) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                copy.addProperty("createDate", Store.text(copy, "create_date"));
                hashMaps.add(copy);
            }
            answer.getAsJsonObject("_embedded").add("hashMaps", hashMaps);
            return withoutEmptyList(answer);
        });
        server.route("/app/members/(\\d+)", call -> detail(server, call.groups[0], false));
        server.route("/app/members/(\\d+)/willMember", call -> detail(server, call.groups[0], true));
        server.route("/app/members/(\\d+)/intoShopLogs", call -> {
            List<JsonObject> visits = newestFirst(server.store.where("intoShopLogs",
                    v -> Store.text(v, "memberId").equals(call.groups[0])), "intoShopTime");
            long minutes = 0;
            for (JsonObject v : visits) {
                // a visit still in progress (no exit time yet) adds no minutes
                if (!Store.text(v, "goShopTime").isEmpty()) {
                    minutes += Duration.between(time(v, "intoShopTime"), time(v, "goShopTime")).toMinutes();
                }
            }
            JsonArray rows = new JsonArray();
            for (JsonObject v : visits) {
                JsonObject row = new JsonObject();
                row.addProperty("intoShopTime", iso(Store.text(v, "intoShopTime")));
                row.addProperty("goShopTime", iso(Store.text(v, "goShopTime")));
                row.addProperty("allTime", String.valueOf(minutes));
                rows.add(row);
            }
            return page(rows, call);
        });
        server.route("/app/members/orders", call -> financeLog(server, call));
        server.route("/app/follow/list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject f : newestFirst(server.store.where("follows",
                    f -> Store.text(f, "memberId").equals(call.param("memberId"))), "createDate")) {
                JsonObject row = f.deepCopy();
                row.addProperty("createDate", iso(Store.text(f, "createDate")));
                row.addProperty("nextTime", iso(Store.text(f, "nextTime")));
                row.addProperty("createBy", coachName(server, Store.text(f, "coachId")));
                rows.add(row);
            }
            return page(rows, call);
        });
        registerPlans(server);
        registerBodyData(server);
        registerUploads(server);
    }

    /** Training plans: the member's list, one plan with its lessons, adding lessons and plans. */
    private static void registerPlans(final BackendServer server) {
        server.route("/app/trainPlan/list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject plan : newestFirst(server.store.where("plans",
                    p -> Store.text(p, "memberId").equals(call.param("memberId"))), "createDate")) {
                JsonObject row = planView(server, plan);
                row.remove("courses");
                rows.add(row);
            }
            return page(rows, call);
        });
        server.route("/app/trainPlan/(\\d+)", call -> planView(server, server.store.get("plans", call.groups[0])));
        // The body is a JSON array of the ids of the member's class records to enter into the plan.
        server.route("/app/trainPlan/input/(\\d+)", call -> {
            JsonObject plan = server.store.get("plans", call.groups[0]);
            for (JsonElement id : call.json.getAsJsonArray()) {
                JsonObject record = server.store.get("records", id.getAsString());
                JsonObject course = new JsonObject();
                course.addProperty("id", record.get("id").getAsLong());
                course.addProperty("course_name", Store.text(record, "courseName"));
                course.addProperty("time", Store.text(record, "time"));
                course.addProperty("start_time", Store.text(record, "startTime"));
                course.addProperty("end_time", Store.text(record, "endTime"));
                plan.getAsJsonArray("courses").add(course);
            }
            return planView(server, plan);
        });
        server.route("/app/trainPlan/add", call -> {
            JsonObject member = server.store.get("members", call.param("memberId"));
            JsonObject plan = new JsonObject();
            plan.addProperty("memberId", member.get("id").getAsLong());
            plan.addProperty("coachId", call.account.get("coachId").getAsLong());
            for (String field : new String[]{"planName", "startDate", "endDate", "imgs", "content", "memo"}) {
                plan.addProperty(field, call.param(field));
            }
            plan.addProperty("planClassNum", call.intParam("planClassNum", 0));
            plan.addProperty("createDate", LocalDateTime.now().format(STAMP));
            plan.add("courses", new JsonArray());
            return server.store.insert("plans", plan);
        });
    }

    /** Body tests: the member's list, one test, and adding one. */
    private static void registerBodyData(final BackendServer server) {
        server.route("/app/bodyData/list", call -> {
            JsonArray rows = new JsonArray();
            for (JsonObject test : newestFirst(server.store.where("bodyData",
                    b -> Store.text(b, "memberId").equals(call.param("memberId"))), "createDate")) {
                JsonObject row = new JsonObject();
                row.addProperty("id", test.get("id").getAsLong());
                row.addProperty("createDate", iso(Store.text(test, "createDate")));
                row.addProperty("coach", coachName(server, Store.text(test, "coachId")));
                rows.add(row);
            }
            return page(rows, call);
        });
        server.route("/app/bodyData/(\\d+)", call -> {
            JsonObject test = server.store.get("bodyData", call.groups[0]).deepCopy();
            test.addProperty("createDate", iso(Store.text(test, "createDate")));
            test.addProperty("memberName", Store.text(server.store.get("members", Store.text(test, "memberId")), "full_name"));
            return test;
        });
        server.route("/app/bodyData/add", call -> {
            JsonObject test = call.body().deepCopy();
            test.addProperty("coachId", call.account.get("coachId").getAsLong());
            test.addProperty("shopId", Store.text(call.account, "shopId"));
            test.addProperty("createDate", LocalDateTime.now().format(STAMP));
            return server.store.insert("bodyData", test);
        });
    }

    /**
     * Uploads: each image is kept in "images" under its path and answered with its full address
     * on the server's base, where the server serves it. UPLOAD_IMG takes multipart files and
     * answers a list of addresses; UPLOADIMG takes one base64 data URI (success false when it is
     * none).
     */
    private static void registerUploads(final BackendServer server) {
        server.route("/app/image/data", call -> {
            JsonArray paths = new JsonArray();
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                paths.add(keepImage(server, file.getValue()));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("file_path", paths);
            return answer;
        });
        server.route("/app/imagebase/data", call -> {
            String data = call.param("baseData");
            int start = data.indexOf(";base64,");
            JsonObject answer = new JsonObject();
            answer.addProperty("success", start >= 0);
            if (start >= 0) {
                answer.addProperty("file_path", keepImage(server, Base64.getDecoder().decode(data.substring(start + 8))));
            }
            return answer;
        });
    }

    private static String keepImage(BackendServer server, byte[] bytes) {
        JsonObject image = new JsonObject();
        image.addProperty("data", Base64.getEncoder().encodeToString(bytes));
        server.store.insert("images", image);
        String path = "/upload/images/" + Store.text(image, "id") + ".jpg";
        image.addProperty("path", path);
        return server.base + path;
    }

    /**
     * A member's profile: the regular answer with gender "1"/"2" and the coach as stCoach, the
     * willMember answer (prospective members) with gender "男"/"女" and the coach as stCoachNew.
     */
    private static JsonObject detail(BackendServer server, String id, boolean willMember) {
        JsonObject member = server.store.get("members", id);
        JsonObject answer = new JsonObject();
        answer.addProperty("fullName", Store.text(member, "full_name"));
        answer.addProperty("mobile", Store.text(member, "mobile"));
        answer.addProperty("avatar", Store.text(member, "avatar"));
        answer.addProperty("createDate", iso(Store.text(member, "create_date")));
        String gender = Store.text(member, "gender");
        String coach = coachName(server, Store.text(member, "stCoachId"));
        answer.addProperty("gender", willMember ? ("1".equals(gender) ? "男" : "女") : gender);
        answer.addProperty(willMember ? "stCoachNew" : "stCoach", coach);
        return answer;
    }

    /** The member's paid orders, newest first, with the sums of all, card and other orders. */
    private static JsonObject financeLog(BackendServer server, BackendServer.Call call) {
        JsonObject member = server.store.get("members", call.param("memberId"));
        List<JsonObject> orders = newestFirst(server.store.where("orders", o -> Store.number(o, "status") == 1
                && Store.text(o, "memberId").equals(call.param("memberId"))), "createDate");
        double all = 0;
        double cards = 0;
        JsonArray content = new JsonArray();
        for (JsonObject o : orders) {
            all += Store.number(o, "price");
            cards += Store.number(o, "type") == 0 ? Store.number(o, "price") : 0;
            String shopId = Store.text(o, "shopId").isEmpty() ? Store.text(member, "shopId") : Store.text(o, "shopId");
            JsonObject row = new JsonObject();
            row.addProperty("orderId", Store.text(o, "id"));
            row.addProperty("productType", (int) Store.number(o, "type"));
            row.addProperty("productName", Store.text(o, "name"));
            row.addProperty("cardType", (int) Store.number(o, "cardType"));
            row.addProperty("num", o.has("num") ? (int) Store.number(o, "num") : 1);
            row.addProperty("shopNmae", Store.text(server.store.get("shops", shopId), "name"));
            row.addProperty("payTime", iso(Store.text(o, "createDate")));
            row.addProperty("payType", (int) Store.number(o, "payType"));
            row.addProperty("memPrice", String.format("%.2f", Store.number(o, "price")));
            content.add(row);
        }
        JsonObject paged = Store.page(list(content), call.intParam("page", 0), call.intParam("size", 20), "content");
        JsonObject result = new JsonObject();
        result.add("page", paged.get("page"));
        result.add("content", paged.getAsJsonObject("_embedded").get("content"));
        JsonObject answer = new JsonObject();
        answer.addProperty("orderMoney", String.format("%.2f", all));
        answer.addProperty("cardOrderMoney", String.format("%.2f", cards));
        answer.addProperty("otherMoney", String.format("%.2f", all - cards));
        answer.add("result", result);
        return answer;
    }

    /** A plan as the screens read it: its coach's name and its completed lessons counted. */
    private static JsonObject planView(BackendServer server, JsonObject plan) {
        JsonObject view = plan.deepCopy();
        view.addProperty("coach", coachName(server, Store.text(plan, "coachId")));
        view.addProperty("createDate", iso(Store.text(plan, "createDate")));
        view.addProperty("completedClassNum", String.valueOf(plan.getAsJsonArray("courses").size()));
        return view;
    }

    /** One page (page/size parameters) of rows as page + _embedded.hashMaps. */
    private static JsonObject page(JsonArray rows, BackendServer.Call call) {
        return withoutEmptyList(Store.page(list(rows), call.intParam("page", 0), call.intParam("size", 20), "hashMaps"));
    }

    /** A page without rows comes without "_embedded", which the screens take for "no rows". */
    static JsonObject withoutEmptyList(JsonObject page) {
        for (Map.Entry<String, JsonElement> list : page.getAsJsonObject("_embedded").entrySet()) {
            if (list.getValue().getAsJsonArray().size() == 0) {
                page.remove("_embedded");
                break;
            }
        }
        return page;
    }

    private static List<JsonObject> list(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, field)).reversed());
        return rows;
    }

    private static String coachName(BackendServer server, String coachId) {
        return coachId.isEmpty() ? "" : Store.text(server.store.get("coaches", coachId), "name");
    }

    /** "yyyy-MM-dd HH:mm:ss" as the app's screens split it: "yyyy-MM-ddTHH:mm:ss". */
    private static String iso(String stamp) {
        return stamp.replace(' ', 'T');
    }

    private static LocalDateTime time(JsonObject row, String field) {
        return LocalDateTime.parse(iso(Store.text(row, field)));
    }

    /**
     * type 1 prospective, 2 formal member ("" any); memberStatus "0" lost prospects, "1" members
     * not in the shop for a month; keyword in the name or mobile; shopId; stCoachId, the coach's own.
     */
    private static boolean matches(JsonObject member, BackendServer.Call call) {
        String type = call.param("type");
        String status = call.param("memberStatus");
        String keyword = call.param("keyword");
        if (!type.isEmpty() && !type.equals(Store.text(member, "type"))) {
            return false;
        }
        if (!call.param("shopId").isEmpty() && !call.param("shopId").equals(Store.text(member, "shopId"))) {
            return false;
        }
        if (!call.param("stCoachId").isEmpty() && !call.param("stCoachId").equals(Store.text(member, "stCoachId"))) {
            return false;
        }
        if ("0".equals(status) && !member.get("lost").getAsBoolean()) {
            return false;
        }
        if ("1".equals(status) && !awayForAMonth(member)) {
            return false;
        }
        return keyword.isEmpty() || Store.text(member, "full_name").contains(keyword)
                || Store.text(member, "mobile").contains(keyword);
    }

    private static boolean awayForAMonth(JsonObject member) {
        String last = Store.text(member, "into_shop_time");
        return last.isEmpty() || LocalDate.parse(last.substring(0, 10)).isBefore(LocalDate.now().minusDays(30));
    }
}
