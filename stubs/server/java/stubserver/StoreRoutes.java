/*
 * Stand-in backend's book store endpoints (part of the stand-in server): the recommendation modules of
 * a store channel and a module's further pages, all built from the seed "books" by the seed
 * "recommend_modules" (module id = channel * 100 + slot).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class StoreRoutes {

    static void register(StubServer server) {
        State state = server.state;
        // The modules of a channel (1 boys, 2 girls, 3 featured, 4 serialising, 5 finished), each with its first page.
        server.route("v1/app/recommend/index", request -> {
            int type = request.intParam("recommend_type", 3);
            JsonArray stacks = new JsonArray();
            for (JsonElement element : state.array("recommend_modules")) {
                JsonObject module = element.getAsJsonObject();
                if (!module.getAsJsonArray("types").contains(new JsonPrimitive(type))) continue;
                JsonObject stack = new JsonObject();
                for (String key : new String[]{"recommend_name", "recommend_style", "recommend_operation", "recommend_number", "recommend_need_banner"}) {
                    stack.add(key, module.get(key));
                }
                int id = type * 100 + module.get("slot").getAsInt();
                stack.addProperty("recommend_id", id);
                stack.addProperty("recommend_sort", stacks.size() + 1);
                stack.addProperty("pageIndex", 1);
                JsonArray books = page(pool(state, type, module), 1, module.get("recommend_number").getAsInt(), false);
                if ("1".equals(module.get("recommend_need_banner").getAsString())) {
                    for (JsonElement book : books) {
                        book.getAsJsonObject().add("recommend_banner", book.getAsJsonObject().get("book_images"));
                        book.getAsJsonObject().addProperty("type", 1);
                        book.getAsJsonObject().addProperty("recommend_id", String.valueOf(id));
                    }
                }
                stack.add("list", books);
                stacks.add(stack);
            }
            return stacks;
        });
        // "换一换": the next page of a module, starting over after the last one.
        server.route("v1/app/recommend/recommend-exchange", request -> modulePage(state, request, true));
        // "更多": a module's books page by page; past the end the page is empty.
        server.route("v1/app/recommend/recommend-more", request -> modulePage(state, request, false));
    }

    private static JsonObject modulePage(State state, StubServer.Request request, boolean wrap) throws StubServer.ApiError {
        int id = Integer.parseInt(request.require("recommend_id"));
        JsonObject module = null;
        for (JsonElement element : state.array("recommend_modules")) {
            if (element.getAsJsonObject().get("slot").getAsInt() == id % 100) module = element.getAsJsonObject();
        }
        if (module == null) throw new StubServer.ApiError(404, "no such module: " + id);
        List<JsonObject> pool = pool(state, id / 100, module);
        int size = Math.max(1, request.intParam("pageSize", module.get("recommend_number").getAsInt()));
        int index = Math.max(1, request.intParam("pageIndex", 1));
        if (wrap && (index - 1) * size >= pool.size()) index = 1;
        JsonObject answer = new JsonObject();
        answer.add("bookInfo", page(pool, index, size, wrap));
        answer.addProperty("pageIndex", index);
        return answer;
    }

    /** The channel's books in the module's order. */
    private static List<JsonObject> pool(State state, int type, JsonObject module) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement element : state.array("books")) {
            JsonObject book = element.getAsJsonObject();
            boolean in = type == 1 || type == 2 ? book.get("channel").getAsInt() == type
                    : type == 4 ? book.get("book_status").getAsInt() == 2
                    : type != 5 || book.get("book_status").getAsInt() == 1;
            if (in) books.add(book);
        }
        String order = module.get("order").getAsString();
        Comparator<JsonObject> by = "reads".equals(order) ? Comparator.comparingLong(b -> b.get("book_reads").getAsLong())
                : "update".equals(order) ? Comparator.comparing(b -> b.get("update_time").getAsString())
                : "words".equals(order) ? Comparator.comparingDouble(b -> Double.parseDouble(b.get("book_count").getAsString().replace("万字", "")))
                : Comparator.comparingDouble(b -> b.get("book_star").getAsDouble());
        books.sort(by.reversed());
        return books;
    }

    /** Copies of the books of page index (from 1); a short last page is filled from the start when wrapping. */
    private static JsonArray page(List<JsonObject> pool, int index, int size, boolean wrap) {
        JsonArray page = new JsonArray();
        int from = (index - 1) * size;
        for (int i = from; i < from + size && (i < pool.size() || wrap && i - from < pool.size()); i++) {
            page.add(pool.get(i % pool.size()).deepCopy());
        }
        return page;
    }
}
