/*
 * Stand-in backend's user endpoints (part of the stand-in server): logins, user info.
 */
package stubserver;

import com.google.gson.JsonObject;

class UserRoutes {

    static void register(StubServer server) {
        State state = server.state;
        // A device logs in as a tourist: the same device gets the same account back.
        server.route("v3/app/login/tourists-login", request -> {
            String device = request.require("login_device");
            JsonObject user = State.find(state.users(), "device", device);
            if (user == null) {
                user = state.newUser(device);
                String invite = request.param("invite_code");
                if (invite != null && !invite.isEmpty()) user.addProperty("invite_superior", invite);
            }
            return user;
        });
        server.route("v3/app/user/get-user", request -> state.userByToken(request.token));
    }
}
