/*
 * Stand-in backend's in-memory state (part of the stand-in server): the seed data plus users made
 * by logins. Routes read and change it under the server's lock.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class State {

    public final JsonObject data;
    private int nextUserId;

    State(JsonObject seed) {
        data = seed;
        nextUserId = 1000 + users().size();
    }

    public JsonArray users() {
        return array("users");
    }

    /** A top-level list of the state, made empty when missing. */
    public JsonArray array(String name) {
        return list(data, name);
    }

    /** An array member of the object (a user's "frames", "records", ...), made empty when missing. */
    public static JsonArray list(JsonObject object, String name) {
        if (!object.has(name) || !object.get(name).isJsonArray()) object.add(name, new JsonArray());
        return object.getAsJsonArray(name);
    }

    /** The user's entry for a book in one of the user's lists ("frames" = shelf, "records"), or null. */
    public static JsonObject entry(JsonObject user, String name, String bookId) {
        return user == null ? null : find(list(user, name), "book_id", bookId);
    }

    /** The user whose token this is, or null (the request may come without a login). */
    public JsonObject optionalUser(String token) {
        return find(users(), "token", token);
    }

    /** The user whose token this is, or a 401 refusal. */
    public JsonObject userByToken(String token) throws StubServer.ApiError {
        JsonObject user = optionalUser(token);
        if (user == null) throw new StubServer.ApiError(401, "not logged in");
        return user;
    }

    /** The seed book with this id, or a 404 refusal. */
    public JsonObject book(String bookId) throws StubServer.ApiError {
        JsonObject book = find(array("books"), "book_id", bookId);
        if (book == null) throw new StubServer.ApiError(404, "no such book");
        return book;
    }

    /** A member as a string, "" when missing or null. */
    public static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A user's book coupons (kept as a string, as the app's bean reads them). */
    public static int coupons(JsonObject user) {
        return user.has("book_coupon") ? Integer.parseInt(user.get("book_coupon").getAsString()) : 0;
    }

    /** The time format of the app's beans. */
    public static SimpleDateFormat timeFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT);
    }

    public static String now() {
        return timeFormat(TIME).format(new Date());
    }

    public static final String TIME = "yyyy-MM-dd HH:mm:ss";

    public static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) return null;
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && value.equals(object.get(field).getAsString())) return object;
        }
        return null;
    }

    /** Page pageIndex (from 1) of pageSize entries. */
    public static JsonArray page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageIndex - 1) * pageSize); i < all.size() && out.size() < pageSize; i++) out.add(all.get(i));
        return out;
    }

    /** {"list": list}, the shape the app's list beans read. */
    public static JsonObject listOf(JsonElement list) {
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }

    /** A new user: a tourist bound to a device, or a registered one. */
    public JsonObject newUser(String device) {
        int id = nextUserId++;
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(id));
        user.addProperty("user_name", ""); // the phone, none until one is bound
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
