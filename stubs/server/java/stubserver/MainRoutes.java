/*
 * Stand-in backend's home screen endpoints (part of the stand-in server): the user's shelf (the
 * user's "frames", which the book routes' frame-add fills), the newbie reward, merging a tourist's
 * shelf into an account, speed configs, shelf banners, the client config, the invite link and the
 * unread counts.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MainRoutes {

    private static final String[] SHELF_FIELDS = {"book_id", "book_name", "book_author", "book_images",
            "book_status", "update_time", "book_introduction", "partCount", "book_share"};

    static void register(StubServer server) {
        State state = server.state;
        // The shelf entries with their books' details; the pin stays the app's own, so it is not sent.
        server.route("v2/app/frame/frame-list", request -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : State.list(state.userByToken(request.token), "frames")) {
                JsonObject frame = element.getAsJsonObject();
                JsonObject book = State.find(state.array("books"), "book_id", frame.get("book_id").getAsString());
                JsonObject entry = new JsonObject();
                for (String field : SHELF_FIELDS) {
                    if (book != null && book.has(field)) entry.add(field, book.get(field));
                }
                entry.add("book_id", frame.get("book_id"));
                entry.add("number", frame.get("number"));
                entry.add("part_page", frame.get("part_page"));
                list.add(entry);
            }
            return list;
        });
        server.route("app/frame/frame-delete", request -> {
            JsonArray shelf = State.list(state.userByToken(request.token), "frames");
            JsonObject entry = State.find(shelf, "book_id", request.require("book_id"));
            if (entry == null) throw new StubServer.ApiError(404, "not on the shelf");
            shelf.remove(entry);
            return null;
        });
        // Books on the shelves of the other accounts of this device (tourists) join this account's shelf.
        server.route("v2/app/login/tourist-sync", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonArray shelf = State.list(user, "frames");
            String device = request.param("device");
            for (JsonElement element : state.users()) {
                JsonObject other = element.getAsJsonObject();
                if (other == user || device == null || !other.has("device") || !device.equals(other.get("device").getAsString())) continue;
                for (JsonElement book : State.list(other, "frames")) {
                    if (State.find(shelf, "book_id", book.getAsJsonObject().get("book_id").getAsString()) == null) shelf.add(book.deepCopy());
                }
            }
            user.addProperty("is_sync", 0);
            return null;
        });
        // Once per user: the seed's reward is added to the user's coupons.
        server.route("v2/app/user/new-reward", request -> {
            JsonObject user = state.userByToken(request.token);
            if (user.has("new_reward")) throw new StubServer.ApiError(400, "reward already received");
            user.addProperty("book_coupon", String.valueOf(State.coupons(user) + state.data.get("new_reward_coupons").getAsInt()));
            user.addProperty("new_reward", 1);
            return new JsonObject();
        });
        // The config with the address the request came from.
        server.route("v2/app/ads/get-speed", request -> {
            String name = request.require("speed_name");
            JsonObject configs = state.data.getAsJsonObject("speed_configs");
            if (!configs.has(name)) throw new StubServer.ApiError(404, "no such config: " + name);
            JsonObject answer = new JsonObject();
            answer.add("config_content", configs.get(name));
            answer.addProperty("ip", request.client);
            return answer;
        });
        // Banner entries name a seed book (filled from "books") or are ads of their own.
        server.route("v2/app/ads/plan-yd", request -> {
            JsonObject plans = state.data.getAsJsonObject("ads_yd");
            JsonArray list = new JsonArray();
            String type = request.require("ads_type");
            for (JsonElement element : plans.has(type) ? plans.getAsJsonArray(type) : new JsonArray()) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                JsonObject book = entry.has("book_id") ? State.find(state.array("books"), "book_id", entry.get("book_id").getAsString()) : null;
                if (book != null) {
                    for (String key : book.keySet()) {
                        if (!entry.has(key)) entry.add(key, book.get(key));
                    }
                }
                list.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", list);
            return answer;
        });
        server.route("v3/app/client-site/client-config", request -> state.data.get("client_config"));
        // The invite link carries the user's invite code, given on first request.
        server.route("v3/app/invite/get-invite-link", request -> {
            JsonObject user = state.userByToken(request.token);
            if (!user.has("invite_code")) {
                user.addProperty("invite_code", Integer.toString(Integer.parseInt(user.get("id").getAsString()), 36).toUpperCase());
            }
            return "https://invite.example/invite.html?code=" + user.get("invite_code").getAsString();
        });
        // Unread messages of the user per type: system (1), comment (2), like (3).
        server.route("app/msg/msg-list", request -> {
            String userId = state.userByToken(request.token).get("id").getAsString();
            int[] counts = new int[3];
            for (JsonElement element : state.array("messages")) {
                JsonObject message = element.getAsJsonObject();
                int type = message.get("msg_type").getAsInt();
                if (userId.equals(message.get("user_id").getAsString()) && message.get("is_read").getAsInt() == 0 && type >= 1 && type <= 3) {
                    counts[type - 1]++;
                }
            }
            JsonArray answer = new JsonArray();
            for (int count : counts) answer.add(count);
            return answer;
        });
    }
}
