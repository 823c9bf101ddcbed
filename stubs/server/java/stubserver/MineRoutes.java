/*
 * Stand-in backend's endpoints of Mine's screens (part of the stand-in server): logout, profile
 * update, feedback, book reports, and image uploads (an upload grant, and the storage host that
 * takes the file as the storage SDK's form upload sends it).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class MineRoutes {

    /** The storage host the app's uploads go to (the app's upload_host setting). */
    static final String UPLOAD_HOST = "upload.friendread.example";
    /** Where stored files are read from: an upload's address is this plus its key. */
    static final String FILES_URL = "http://files.friendread.example/file?key=";
    private static final String[] PROFILE_FIELDS = {"user_img", "user_sex", "user_nick", "user_age"};

    static void register(StubServer server) {
        State state = server.state;
        // The session of this token ends: the token no longer names the user.
        server.route("app/login/login-out", request -> {
            state.userByToken(request.token).remove("token");
            return null;
        });
        // The fields sent are kept on the user; the answer holds the four profile fields as stored.
        server.route("v3/app/user/user-update", request -> {
            JsonObject user = state.userByToken(request.token);
            boolean changed = false;
            for (String field : PROFILE_FIELDS) {
                String value = request.param(field);
                if (value == null || value.isEmpty()) continue;
                if (field.equals("user_sex")) {
                    if (!value.equals("1") && !value.equals("2")) throw new StubServer.ApiError(400, "bad user_sex");
                    user.addProperty(field, Integer.parseInt(value));
                } else {
                    user.addProperty(field, value);
                }
                changed = true;
            }
            if (!changed) throw new StubServer.ApiError(400, "nothing to update");
            JsonObject answer = new JsonObject();
            for (String field : PROFILE_FIELDS) {
                if (user.has(field)) answer.add(field, user.get(field));
            }
            return answer;
        });
        server.route("app/user/user-suggest", request -> {
            JsonObject user = state.optionalUser(request.token);
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("user_id", user == null ? "" : State.str(user, "id"));
            suggestion.addProperty("suggest_content", request.require("suggest_content"));
            suggestion.addProperty("suggest_images", request.param("suggest_images"));
            suggestion.addProperty("suggest_mobile", request.param("suggest_mobile"));
            suggestion.addProperty("time", State.now());
            state.array("suggestions").add(suggestion);
            return null;
        });
        server.route("app/user/user-report", request -> {
            JsonObject user = state.optionalUser(request.token);
            JsonObject report = new JsonObject();
            report.addProperty("user_id", user == null ? "" : State.str(user, "id"));
            report.addProperty("book_id", State.str(state.book(request.require("book_id")), "book_id"));
            report.addProperty("book_type", request.param("book_type"));
            report.addProperty("report_type", request.require("report_type"));
            report.addProperty("time", State.now());
            state.array("reports").add(report);
            return null;
        });
        // An upload grant for a logged-in user: a token in the storage's form (access key, signature,
        // encoded put policy with the bucket and a deadline) and the address prefix of stored files.
        server.route("app/upload/upload", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "friendread");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            Base64.Encoder base64 = Base64.getUrlEncoder();
            String token = "stub-ak:" + base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                    + ":" + base64.encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject grant = new JsonObject();
            grant.addProperty("token", token);
            grant.addProperty("user_id", State.str(user, "id"));
            state.array("upload_tokens").add(grant);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.addProperty("url", FILES_URL);
            return answer;
        });
        // The storage host's form upload (multipart: token, key, file): a granted token stores the
        // file under the key; the storage answers {key, hash} without the API envelope.
        server.route("", request -> {
            if (!UPLOAD_HOST.equals(request.host)) throw new StubServer.ApiError(404, "no such endpoint: /");
            Map<String, byte[]> form = multipart(request.body);
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
            if (State.find(state.array("upload_tokens"), "token", token) == null) throw new StubServer.ApiError(401, "bad token");
            if (!form.containsKey("file") || !form.containsKey("key")) throw new StubServer.ApiError(400, "missing file or key");
            String key = new String(form.get("key"), StandardCharsets.UTF_8);
            JsonObject file = new JsonObject();
            file.addProperty("key", key);
            file.addProperty("size", form.get("file").length);
            file.addProperty("data", Base64.getEncoder().encodeToString(form.get("file")));
            JsonArray files = state.array("files");
            files.add(file);
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            answer.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(form.get("file"))));
            return new StubServer.Raw(answer);
        });
        // A stored file, read by its address.
        server.route("file", request -> {
            JsonObject file = State.find(state.array("files"), "key", request.require("key"));
            if (file == null) throw new StubServer.ApiError(404, "no such file");
            return new StubServer.Raw(Base64.getDecoder().decode(file.get("data").getAsString()));
        });
    }

    /** The fields of a multipart/form-data body, by name (the boundary is the body's first line). */
    private static Map<String, byte[]> multipart(byte[] body) {
        Map<String, byte[]> fields = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int end = text.indexOf("\r\n");
        if (end < 0) return fields;
        String delimiter = "\r\n" + text.substring(0, end);
        String[] parts = ("\r\n" + text).split(java.util.regex.Pattern.quote(delimiter));
        for (String part : parts) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (name.find()) fields.put(name.group(1), part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }
}
