/*
 * Stand-in backend's start endpoints (part of the stand-in server): the ad plan per slot, the
 * reading preference, the stats reports, and the ad network's host (AdView ads, tracking pings).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StartRoutes {

    static void register(StubServer server) {
        State state = server.state;
        JsonObject ads = state.data.getAsJsonObject("ads");
        // The app's own ads still running for the slot (up to adount); with none, the slot's plan
        // names the SDK network to ask, or "pure" for no ad.
        server.route("v3/app/ads/plan", request -> {
            String slot = request.require("ads_type");
            int count = Math.max(1, request.intParam("adount", 1));
            String now = State.now();
            JsonArray own = new JsonArray();
            for (JsonElement element : ads.getAsJsonArray("own")) {
                JsonObject ad = element.getAsJsonObject();
                if (own.size() < count && slot.equals(ad.get("position").getAsString())
                        && (!ad.has("ads_time_end") || ad.get("ads_time_end").getAsString().compareTo(now) > 0)) {
                    own.add(ad);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("data", own);
            JsonElement plan = ads.getAsJsonObject("plans").get(slot);
            answer.addProperty("plan", own.size() > 0 ? "youdu" : plan == null ? "pure" : plan.getAsString());
            return answer;
        });
        // The reading preference chosen on first run (1 boy, 2 girl, 3 all), kept on the user.
        server.route("v2/app/frame/frame-recommend", request -> {
            int type = request.intParam("type", 0);
            if (type < 1 || type > 3) throw new StubServer.ApiError(400, "bad type");
            state.userByToken(request.token).addProperty("preference_type", type);
            return null;
        });
        for (String kind : new String[]{"user-switch", "data-by-client", "book-record"}) {
            server.route("statistics/client-report/" + kind, request -> {
                JsonObject report = new JsonObject();
                report.addProperty("kind", kind);
                request.params.forEach(report::addProperty);
                state.array("stats").add(report);
                return null;
            });
        }
        // Ad network host: a tracking ping (show/click/finish url) is recorded.
        server.route("track", request -> {
            JsonObject ping = new JsonObject();
            request.params.forEach(ping::addProperty);
            ads.getAsJsonArray("pings").add(ping);
            return new StubServer.Raw(rc(0, "ok"));
        });
        // Ad network host: the AdView ad for a position id, or "no ad".
        server.route("adview/ad", request -> {
            JsonObject ad = State.find(ads.getAsJsonArray("adview"), "pid", request.require("pid"));
            return new StubServer.Raw(ad != null ? ad : rc(204, "no ad"));
        });
    }

    private static JsonObject rc(int rc, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("rc", rc);
        answer.addProperty("msg", msg);
        return answer;
    }
}
