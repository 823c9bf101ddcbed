/*
 * Stand-in backend's in-memory state (part of the stand-in server): the seed data plus users made
 * by logins. Routes read and change it under the server's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class State {

    public final JsonObject data;
    private int nextUserId;

    State(JsonObject seed) {
        data = seed;
        nextUserId = 1000 + users().size();
    }

    public JsonArray users() {
        return data.getAsJsonArray("users");
    }

    public JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    /** The user whose token this is, or a 401 refusal. */
    public JsonObject userByToken(String token) throws StubServer.ApiError {
        JsonObject user = find(users(), "token", token);
        if (user == null) throw new StubServer.ApiError(401, "not logged in");
        return user;
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) return object;
        }
        return null;
    }

    /** A new user: a tourist bound to a device, or a registered one. */
    public JsonObject newUser(String device) {
        int id = nextUserId++;
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("user_name", "u" + id);
        user.addProperty("user_nick", "读者" + id);
        user.addProperty("device", device);
        user.addProperty("token", "t" + id + "-" + Long.toHexString(Double.doubleToLongBits(Math.random())));
        user.addProperty("user_coin", 0);
        user.addProperty("book_coupon", "0");
        user.addProperty("user_rank", 1);
        user.addProperty("binding_mobile", 0);
        user.addProperty("is_sync", 0);
        users().add(user);
        return user;
    }
}
