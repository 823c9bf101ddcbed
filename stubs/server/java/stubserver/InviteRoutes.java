/*
 * Stand-in backend's friend and invite endpoints (part of the stand-in server): the friends a user
 * invited (the users whose inviter is the user's invite code), the invite QR code (an image made
 * from the request), setting one's own invite code and entering an inviter's code.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

import javax.imageio.ImageIO;

class InviteRoutes {

    /** Book coupons a user gets for entering an inviter's code. */
    static final int INVITE_REWARD_COUPONS = 5;

    static void register(StubServer server) {
        State state = server.state;
        // The user's friends, oldest first, a page at a time.
        server.route("v3/app/user/friend-list", request -> {
            String code = inviteCode(state.userByToken(request.token));
            int size = Math.max(1, request.intParam("pageSize", 20));
            int index = Math.max(1, request.intParam("pageIndex", 1));
            JsonArray friends = new JsonArray();
            for (JsonElement element : state.users()) {
                if (code.equals(State.str(element.getAsJsonObject(), "invite_superior"))) friends.add(element);
            }
            JsonArray page = new JsonArray();
            for (int i = (index - 1) * size; i < Math.min(friends.size(), index * size); i++) {
                JsonObject friend = friends.get(i).getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.addProperty("user_nick", State.str(friend, "user_nick"));
                entry.addProperty("create_time", State.str(friend, "invite_time"));
                page.add(entry);
            }
            return State.listOf(page);
        });
        // The address of the user's QR code image on this server.
        server.route("v2/app/invite/get-q-r-code", request -> {
            String code = inviteCode(state.userByToken(request.token));
            try {
                return "http://" + request.host + "/v2/app/invite/q-r-code.png?code=" + URLEncoder.encode(code, "UTF-8");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // A PNG of the QR code for the invite link of the code asked for.
        server.route("v2/app/invite/q-r-code.png", request -> new StubServer.Raw(qrPng(
                "https://invite.example/invite.html?code=" + request.require("code"), 312)));
        // A code another user has is refused with its reason.
        server.route("v2/app/user/set-invite-code", request -> {
            JsonObject user = state.userByToken(request.token);
            String code = request.require("invite_code");
            JsonObject owner = State.find(state.users(), "invite_code", code);
            if (owner != null && owner != user) throw new StubServer.ApiError(400, "邀请码已被占用");
            user.addProperty("invite_code", code);
            return code;
        });
        // Once per user: the inviter's code is kept and the reward added to the user's coupons.
        server.route("v3/app/user/binding-invite-code", request -> {
            JsonObject user = state.userByToken(request.token);
            String code = request.param("invite_code");
            if (code == null || code.isEmpty()) throw new StubServer.ApiError(400, "请输入邀请码");
            JsonObject inviter = State.find(state.users(), "invite_code", code);
            if (inviter == null) throw new StubServer.ApiError(404, "邀请码不存在");
            if (inviter == user) throw new StubServer.ApiError(400, "不能填写自己的邀请码");
            if (!State.str(user, "invite_superior").isEmpty()) throw new StubServer.ApiError(400, "已填写过邀请码");
            user.addProperty("invite_superior", code);
            user.addProperty("invite_time", State.now());
            user.addProperty("book_coupon", String.valueOf(State.coupons(user) + INVITE_REWARD_COUPONS));
            int count = State.str(inviter, "invite_count").isEmpty() ? 0 : Integer.parseInt(State.str(inviter, "invite_count"));
            inviter.addProperty("invite_count", String.valueOf(count + 1));
            return null;
        });
    }

    /** The user's invite code, given on first use as the invite link gives it. */
    static String inviteCode(JsonObject user) {
        if (!user.has("invite_code")) {
            user.addProperty("invite_code", Integer.toString(Integer.parseInt(user.get("id").getAsString()), 36).toUpperCase());
        }
        return user.get("invite_code").getAsString();
    }

    private static byte[] qrPng(String content, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
