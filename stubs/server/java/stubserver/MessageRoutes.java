/*
 * Stand-in backend's message and reading history endpoints (part of the stand-in server): the
 * message centre's lists per type (1 system, 2 comment, 3 like), marking one read, clearing a
 * type; the user's reading records, paged, and clearing them. Messages live in the state's
 * "messages" (each with the user_id it is for; msg-list, the unread counts, is MainRoutes');
 * reading records on the user ("records", newest first, written by the reader's set-records).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.State.listOf;
import static stubserver.State.page;
import static stubserver.State.str;

class MessageRoutes {

    static void register(StubServer server) {
        State state = server.state;
        String[] lists = {"app/msg/msg-system", "app/msg/msg-comment", "app/msg/msg-fabulous"};
        for (int i = 0; i < lists.length; i++) {
            int type = i + 1;
            // The user's messages of the type, newest first.
            server.route(lists[i], request -> {
                JsonObject user = state.userByToken(request.token);
                List<JsonObject> found = messages(state, user, type);
                found.sort(Comparator.comparing((JsonObject m) -> str(m, "create_time")).reversed());
                JsonArray all = new JsonArray();
                for (JsonObject m : found) all.add(m);
                return listOf(page(all, request.intParam("pageIndex", 1), request.intParam("pageSize", 20)));
            });
        }
        // Marks one message read; answers the unread counts per type, as msg-list does.
        server.route("app/msg/msg-already", request -> {
            JsonObject user = state.userByToken(request.token);
            String id = request.require("msg_id");
            for (JsonObject m : messages(state, user, request.intParam("msg_type", 0))) {
                if (id.equals(str(m, "id"))) m.addProperty("is_read", 1);
            }
            JsonArray counts = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                int unread = 0;
                for (JsonObject m : messages(state, user, type)) if (m.get("is_read").getAsInt() == 0) unread++;
                counts.add(unread);
            }
            return counts;
        });
        // Deletes all the user's messages of the type.
        server.route("app/msg/msg-delete", request -> {
            JsonObject user = state.userByToken(request.token);
            int type = Integer.parseInt(request.require("msg_type"));
            for (JsonObject m : messages(state, user, type)) state.array("messages").remove(m);
            return null;
        });

        server.route("app/book/get-records", request -> listOf(page(State.list(state.userByToken(request.token), "records"),
                request.intParam("pageIndex", 1), request.intParam("pageSize", 20))));
        server.route("app/book/delete-records", request -> {
            state.userByToken(request.token).add("records", new JsonArray());
            return null;
        });
    }

    private static List<JsonObject> messages(State state, JsonObject user, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (str(user, "id").equals(str(m, "user_id")) && m.get("msg_type").getAsInt() == type) found.add(m);
        }
        return found;
    }
}
