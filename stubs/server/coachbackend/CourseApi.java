/*
 * Backend stand-in: the coach's course schedule.
 */
package coachbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The schedule's arrangements for a day, by the course tab's page. */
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
    }
}
