/*
 * Backend stand-in: the member lists.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/** Members of the shop, filtered by the parameters the member screens send. */
final class MemberApi {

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
            return answer;
        });
    }

    /**
     * type 1 prospective, 2 formal member ("" any); memberStatus "0" lost prospects, "1" members
     * not in the shop for a month; keyword in the name or mobile; shopId.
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
