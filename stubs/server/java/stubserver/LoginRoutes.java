/*
 * Stand-in backend's account endpoints (part of the stand-in server): SMS codes, code, password and
 * third-party login, password reset, binding a phone and unbinding WeChat/QQ. Codes sent live in
 * "sms_codes" (one per phone and type, used up by a check); passwords (MD5, as the app sends them)
 * in "passwords". An account's phone is its "user_name"; WeChat/QQ ids sit on the user as
 * "wx_id"/"qq_id" with "is_wx"/"is_qq".
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static stubserver.State.str;

class LoginRoutes {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        State state = server.state;

        server.route("v3/app/send/send", request -> {
            String mobile = request.require("mobile");
            if (!mobile.matches("1\\d{10}")) throw new StubServer.ApiError(400, "手机号格式错误");
            String type = request.require("type");
            JsonObject entry = code(state, mobile, type);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("mobile", mobile);
                entry.addProperty("type", type);
                state.array("sms_codes").add(entry);
            }
            entry.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            entry.addProperty("time", State.now());
            return null;
        });
        // Code login: the account of this phone, made on its first login.
        server.route("v3/app/login/login-sms", request -> {
            String mobile = request.require("mobile");
            checkCode(state, mobile, "1", request.param("sms_code"));
            JsonObject user = account(state, mobile);
            if (user == null) user = newAccount(state, mobile);
            return loggedIn(state, user, request.param("device"));
        });
        server.route("v2/app/login/login", request -> {
            String mobile = request.require("mobile");
            JsonObject password = State.find(state.array("passwords"), "mobile", mobile);
            JsonObject user = account(state, mobile);
            if (user == null || password == null || !str(password, "pass_word").equals(request.param("pass_word"))) {
                throw new StubServer.ApiError(400, "账号或密码错误");
            }
            return loggedIn(state, user, request.param("device"));
        });
        server.route("app/login/login-reset", request -> {
            String mobile = request.require("mobile");
            checkCode(state, mobile, "2", request.param("sms_code"));
            if (account(state, mobile) == null) throw new StubServer.ApiError(404, "账号不存在");
            JsonObject password = State.find(state.array("passwords"), "mobile", mobile);
            if (password == null) {
                password = new JsonObject();
                password.addProperty("mobile", mobile);
                state.array("passwords").add(password);
            }
            password.addProperty("pass_word", request.require("pass_word"));
            return null;
        });
        // The account of this WeChat (type 1) / QQ (type 2) id. Unknown ids answer no user, unless a
        // phone and its code come along: then the id is bound to that phone's account.
        server.route("v2/app/login/third-login", request -> {
            String idField = platformField(request.require("type"));
            String id = request.require("unique_id");
            JsonObject user = State.find(state.users(), idField, id);
            if (user == null) {
                String mobile = request.param("mobile");
                if (mobile == null) return null;
                checkCode(state, mobile, "1", request.param("sms_code"));
                user = account(state, mobile);
                if (user == null) {
                    user = newAccount(state, mobile);
                    if (request.param("user_nick") != null) user.addProperty("user_nick", request.param("user_nick"));
                    if (request.param("user_img") != null) user.addProperty("user_img", request.param("user_img"));
                }
                user.addProperty(idField, id);
                user.addProperty(idField.equals("wx_id") ? "is_wx" : "is_qq", 1);
            }
            return loggedIn(state, user, request.param("device"));
        });
        // The phone of another account is refused; binding adds the binding reward to the coupons.
        server.route("v3/app/user/binding-mobile", request -> {
            JsonObject user = state.userByToken(request.token);
            String mobile = request.require("mobile");
            checkCode(state, mobile, "1", request.param("sms_code"));
            JsonObject owner = account(state, mobile);
            if (owner != null && owner != user) return message("已被绑定");
            user.addProperty("user_name", mobile);
            user.addProperty("book_coupon", String.valueOf(State.coupons(user) + user.get("binding_mobile").getAsInt()));
            return message("绑定成功");
        });
        server.route("v2/app/user/untying", request -> {
            JsonObject user = state.userByToken(request.token);
            String idField = platformField(request.require("type"));
            if (!user.has(idField)) throw new StubServer.ApiError(400, "未绑定");
            user.remove(idField);
            user.addProperty(idField.equals("wx_id") ? "is_wx" : "is_qq", 0);
            return null;
        });
    }

    private static String platformField(String type) throws StubServer.ApiError {
        if ("1".equals(type)) return "wx_id";
        if ("2".equals(type)) return "qq_id";
        throw new StubServer.ApiError(400, "unknown type " + type);
    }

    private static JsonObject code(State state, String mobile, String type) {
        for (JsonElement element : state.array("sms_codes")) {
            JsonObject entry = element.getAsJsonObject();
            if (mobile.equals(str(entry, "mobile")) && type.equals(str(entry, "type"))) return entry;
        }
        return null;
    }

    /** The code last sent to this phone for this use must be given; a right one is used up. */
    private static void checkCode(State state, String mobile, String type, String given) throws StubServer.ApiError {
        JsonObject entry = code(state, mobile, type);
        if (entry == null || !str(entry, "code").equals(given)) throw new StubServer.ApiError(400, "验证码错误");
        state.array("sms_codes").remove(entry);
    }

    /** The account whose phone this is, or null. */
    private static JsonObject account(State state, String mobile) {
        return State.find(state.users(), "user_name", mobile);
    }

    /** An account is no device's tourist: it keeps no device. */
    private static JsonObject newAccount(State state, String mobile) {
        JsonObject user = state.newUser(null);
        user.remove("device");
        user.addProperty("user_name", mobile);
        return user;
    }

    /** The user as a login answers it: is_sync 1 while a tourist of the device has books this shelf lacks. */
    private static JsonObject loggedIn(State state, JsonObject user, String device) {
        int sync = 0;
        for (JsonElement element : state.users()) {
            JsonObject other = element.getAsJsonObject();
            if (other == user || device == null || !device.equals(str(other, "device"))) continue;
            for (JsonElement book : State.list(other, "frames")) {
                if (State.entry(user, "frames", str(book.getAsJsonObject(), "book_id")) == null) sync = 1;
            }
        }
        user.addProperty("is_sync", sync);
        return user;
    }

    /** An answer whose message is what the app reads. */
    private static StubServer.Raw message(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("msg", msg);
        out.add("data", null);
        return new StubServer.Raw(out);
    }
}
