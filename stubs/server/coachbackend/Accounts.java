/*
 * Backend stand-in: login and the signed-in coach's account.
 */
package coachbackend;

import com.google.gson.JsonObject;

import java.util.UUID;

/** Logging in hands out a token; the other account paths answer for the token's coach. */
final class Accounts {

    private Accounts() {
    }

    static void register(final BackendServer server) {
        server.openRoute("/app/login", call -> {
            for (JsonObject account : server.store.all("accounts")) {
                if (Store.text(account, "username").equals(call.param("username"))
                        && Store.text(account, "password").equals(call.param("password"))) {
                    String token = "Bearer " + UUID.randomUUID();
                    server.tokens.put(token, account);
                    JsonObject answer = new JsonObject();
                    answer.addProperty("token", token);
                    return answer;
                }
            }
            throw new BackendServer.ApiError(400, "用户名或密码错误");
        });
        server.route("/app/principal", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("coachId", call.account.get("coachId").getAsLong());
            answer.addProperty("shopId", Store.text(call.account, "shopId"));
            answer.addProperty("userName", Store.text(call.account, "userName"));
            return answer;
        });
        // A wrong old password is answered with a non-zero code and the reason, as the app reads it.
        server.route("/app/principal/password", call -> {
            if (!Store.text(call.account, "password").equals(call.param("oldPassword"))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("code", 1);
                answer.addProperty("message", "原密码错误");
                return answer;
            }
            call.account.addProperty("password", call.param("newPassword"));
            return MyApi.done("密码修改成功");
        });
    }

    /** The signed-in coach's record. */
    static JsonObject coach(BackendServer server, BackendServer.Call call) {
        return server.store.get("coaches", Store.text(call.account, "coachId"));
    }
}
