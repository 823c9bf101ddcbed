/*
 * Stand-in backend's catalogue endpoints (part of the stand-in server): the classify tabs and a
 * genre's books, the rankings and a ranking's books. Tabs, genres, rankings and the list slot's own
 * ads come from seed-catalogue.json; the books are the seed "books" (a genre is a category_name).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.State.str;

class CatalogueRoutes {

    static void register(StubServer server) {
        State state = server.state;
        JsonObject seed;
        try (InputStream in = CatalogueRoutes.class.getResourceAsStream("seed-catalogue.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String key : new String[]{"categories", "rankings"}) state.data.add(key, seed.get(key));
        state.data.getAsJsonObject("ads").getAsJsonArray("own").addAll(seed.getAsJsonArray("category_ads"));

        server.route("app/category/category-index", request -> state.array("categories"));
        // A genre's books by reads, page by page.
        server.route("app/category/category-list", request -> {
            String id = request.require("category_id");
            JsonObject genre = null;
            for (JsonElement tab : state.array("categories")) {
                JsonObject found = State.find(tab.getAsJsonObject().getAsJsonArray("category"), "category_id", id);
                if (found != null) genre = found;
            }
            if (genre == null) throw new StubServer.ApiError(404, "no such category: " + id);
            String name = str(genre, "category_name");
            List<JsonObject> books = books(state, b -> name.equals(str(b, "category_name")), "reads");
            int size = request.intParam("pageSize", 20);
            return State.listOf(page(books, request.intParam("pageIndex", 1), size));
        });

        // The ranking tabs, each with its rankings (order and channel stay on the server).
        server.route("v1/app/ranking/index", request -> {
            JsonArray tabs = new JsonArray();
            for (JsonElement element : state.array("rankings")) {
                JsonObject tab = new JsonObject();
                tab.add("title", element.getAsJsonObject().get("title"));
                JsonArray info = new JsonArray();
                for (JsonElement r : element.getAsJsonObject().getAsJsonArray("info")) {
                    JsonObject ranking = new JsonObject();
                    ranking.add("recommend_id", r.getAsJsonObject().get("recommend_id"));
                    ranking.add("recommend_name", r.getAsJsonObject().get("recommend_name"));
                    info.add(ranking);
                }
                tab.add("info", info);
                tabs.add(tab);
            }
            return tabs;
        });
        // A ranking's books of its tab's channel, best first, page by page.
        server.route("v1/app/ranking/list", request -> {
            String id = request.require("recommend_id");
            for (JsonElement element : state.array("rankings")) {
                JsonObject tab = element.getAsJsonObject();
                JsonObject ranking = State.find(tab.getAsJsonArray("info"), "recommend_id", id);
                if (ranking == null) continue;
                int channel = tab.get("channel").getAsInt();
                List<JsonObject> books = books(state, b -> b.get("channel").getAsInt() == channel, str(ranking, "order"));
                return page(books, request.intParam("pageIndex", 1), request.intParam("pageSize", 20));
            }
            throw new StubServer.ApiError(404, "no such ranking: " + id);
        });
    }

    /** The seed books that pass, by reads or by score, best first. */
    private static List<JsonObject> books(State state, java.util.function.Predicate<JsonObject> filter, String order) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : state.array("books")) if (filter.test(e.getAsJsonObject())) books.add(e.getAsJsonObject());
        Comparator<JsonObject> by = "star".equals(order) ? Comparator.comparingDouble(b -> b.get("book_star").getAsDouble())
                : Comparator.comparingLong(b -> b.get("book_reads").getAsLong());
        books.sort(by.reversed());
        return books;
    }

    /** Page index (from 1) of the books as the app reads them (less the lock fields). */
    private static JsonArray page(List<JsonObject> books, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < books.size() && page.size() < size; i++) {
            JsonObject view = books.get(i).deepCopy();
            view.remove("book_coupon");
            view.remove("part_limit");
            page.add(view);
        }
        return page;
    }
}
