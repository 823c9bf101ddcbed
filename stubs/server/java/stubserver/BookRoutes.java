/*
 * Stand-in backend's book endpoints (part of the stand-in server): book details with the comment
 * preview, adding to the shelf, "like" books, comments and search. (Lock state and purchase are the
 * reader's routes.) Books come from the seed's "books"; comments live in "comments"; a user's shelf
 * ("frames"), reading records ("records") and search history ("search_history") live on the user.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static stubserver.State.list;
import static stubserver.State.now;
import static stubserver.State.listOf;
import static stubserver.State.page;
import static stubserver.State.str;

class BookRoutes {

    /**
     * Registers each book endpoint on the server. Each handler reads its request, reads or changes
     * the shared state, and returns the JSON to send back, or null when there is no body. Because
     * optionalUser may give null, the handlers below check for that where a user is optional.
     */
    static void register(StubServer server) {
        State state = server.state;

        server.route("v3/app/book/book-details", request -> {
            JsonObject user = state.optionalUser(request.token);
            // bookView works on a deep copy, so the is_frame, number and part_page set below never
            // reach the seed book.
            JsonObject book = state.book(request.require("book_id"));
            JsonObject info = bookView(state, book);
            JsonObject frame = State.entry(user, "frames", str(book, "book_id"));
            info.addProperty("is_frame", frame == null ? 0 : 1);
            // Where the user is in the book: the reading record, else the shelf entry.
            JsonObject place = State.entry(user, "records", str(book, "book_id"));
            if (place == null) place = frame;
            if (place != null) {
                info.add("number", place.get("number"));
                info.add("part_page", place.get("part_page"));
            }
            JsonObject details = new JsonObject();
            details.add("bookInfo", info);
            // Only top-level comments are previewed here, newest first, by passing page index 1
            // and size 3.
            details.add("commentInfo", page(comments(state, user, c -> isTopComment(c, book)), 1, 3));
            return details;
        });
        server.route("v2/app/frame/frame-add", request -> {
            JsonObject user = state.userByToken(request.token);
            String bookId = str(state.book(request.require("book_id")), "book_id");
            // Adding a book that is already on the shelf creates no second entry; it only
            // refreshes the position and time below.
            JsonObject frame = State.entry(user, "frames", bookId);
            if (frame == null) {
                frame = new JsonObject();
                frame.addProperty("book_id", bookId);
                frame.addProperty("is_top", "All");
                frame.addProperty("is_push", "1");
                list(user, "frames").add(frame);
            }
            // The position is overwritten on every call and defaults to section 1, page 0 when the
            // request leaves it out.
            frame.addProperty("number", request.intParam("number", 1));
            frame.addProperty("part_page", request.intParam("part_page", 0));
            frame.addProperty("add_time", now());
            return null;
        });
        // Books of the same category first, then the others by reads.
        server.route("v2/app/book/book-end-match", request -> {
            JsonObject book = state.book(request.require("book_id"));
            // Every other book is kept, compared by reference to the requested one.
            List<JsonObject> books = books(state, b -> b != book);
            // False sorts before true, so books sharing the category come first. Negated reads
            // sort in descending order: a book with 500 reads (-500) comes before one with 200
            // (-200). At most 8 are returned.
            books.sort(Comparator.comparing((JsonObject b) -> !str(b, "category_name").equals(str(book, "category_name")))
                    .thenComparing(b -> -b.get("book_reads").getAsInt()));
            return listOf(views(state, books.subList(0, Math.min(8, books.size()))));
        });

        server.route("app/comment/comment-more", request -> {
            JsonObject book = state.book(request.require("book_id"));
            // The page index defaults to 1 and the page size to 20, as in comment-details and
            // search.
            return listOf(page(comments(state, state.optionalUser(request.token), c -> isTopComment(c, book)),
                    request.intParam("pageIndex", 1), request.intParam("pageSize", 20)));
        });
        server.route("v3/app/comment/comment-details", request -> {
            JsonObject user = state.optionalUser(request.token);
            JsonObject comment = comment(state, request.require("comment_id"));
            JsonObject details = new JsonObject();
            details.add("commentInfo", commentView(state, user, comment));
            // Only direct replies are listed, meaning comments whose reply_to_id is this comment's
            // id; replies to those replies are not included.
            details.add("replyInfo", page(comments(state, user, c -> str(comment, "id").equals(str(c, "reply_to_id"))),
                    request.intParam("pageIndex", 1), request.intParam("pageSize", 20)));
            return details;
        });
        // Praise, or take the praise back.
        server.route("v3/app/comment/comment-fabulous", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject comment = comment(state, request.require("comment_id"));
            JsonArray fans = list(comment, "fabulous");
            // Each call toggles the like. JsonArray.remove compares elements by value, so when the
            // user's id is already present it is removed and the method returns true. Otherwise
            // the id is added. The returned view carries the new count.
            if (!fans.remove(user.get("id"))) fans.add(user.get("id"));
            return commentView(state, user, comment);
        });
        server.route("v3/app/comment/comment-reply", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject parent = comment(state, request.require("comment_id"));
            // A reply takes its parent's book_id and has no score, so isTopComment rejects it. It
            // therefore counts neither in the book's score nor in its commentCount.
            return commentView(state, user, addComment(state, user, str(parent, "book_id"), str(parent, "id"),
                    request.require("comment_content"), null));
        });
        server.route("v3/app/comment/comment-add", request -> {
            JsonObject user = state.userByToken(request.token);
            String bookId = str(state.book(request.require("book_id")), "book_id");
            // Text that is not a number makes parseFloat throw before the range check. Scores in
            // (0, 10] are accepted and stored rounded to a whole number: 7.5 becomes "8".
            float score = Float.parseFloat(request.require("comment_score"));
            if (score <= 0 || score > 10) throw new StubServer.ApiError(400, "bad comment_score");
            return commentView(state, user, addComment(state, user, bookId, null, request.require("comment_content"),
                    String.valueOf(Math.round(score))));
        });

        // Hot words: the most read books' names; history: the user's last searches.
        server.route("v1/app/search/search-index", request -> {
            JsonObject user = state.optionalUser(request.token);
            List<JsonObject> books = books(state, b -> true);
            // Books are ordered by reads, highest first; the names of the first six become the hot
            // words.
            books.sort(Comparator.comparing(b -> -b.get("book_reads").getAsInt()));
            JsonArray hot = new JsonArray();
            for (JsonObject b : books.subList(0, Math.min(6, books.size()))) hot.add(str(b, "book_name"));
            JsonObject index = new JsonObject();
            index.add("hotSearchInfo", hot);
            // A visitor who is not signed in gets an empty history.
            index.add("historySearchInfo", user == null ? new JsonArray() : list(user, "search_history"));
            return index;
        });
        server.route("v2/app/search/search-match", request -> {
            String word = request.require("search_word");
            String field = request.param("field");
            JsonArray tips = new JsonArray();
            for (JsonObject b : books(state, b -> true)) {
                for (String key : new String[]{"book_name", "book_author"}) {
                    // Matching is a case-sensitive substring test. A name or author shared by
                    // several books yields a single tip, because containsWord skips text that is
                    // already listed.
                    if (matches(field, key) && str(b, key).contains(word) && !containsWord(tips, str(b, key))) {
                        JsonObject tip = new JsonObject();
                        tip.addProperty("search_word", str(b, key));
                        tips.add(tip);
                    }
                }
            }
            return listOf(listOf(tips));
        });
        server.route("v2/app/search/search", request -> {
            JsonObject user = state.optionalUser(request.token);
            String word = request.require("search_word");
            String field = request.param("field");
            if (user != null) {
                JsonArray history = list(user, "search_history");
                // Removal is by value, so searching a word again moves it to the front instead of
                // listing it twice. For example, history [a, b] and a search for b give [b, a].
                // The new list is capped at 10 entries.
                history.remove(new JsonPrimitive(word));
                JsonArray recent = new JsonArray();
                recent.add(word);
                for (int i = 0; i < history.size() && recent.size() < 10; i++) recent.add(history.get(i));
                user.add("search_history", recent);
            }
            // The search runs whether or not anyone is signed in; only the history update needs a
            // user.
            List<JsonObject> found = books(state, b -> (matches(field, "book_name") && str(b, "book_name").contains(word))
                    || (matches(field, "book_author") && str(b, "book_author").contains(word)));
            return listOf(listOf(page(views(state, found), request.intParam("page", 1), request.intParam("rows", 20))));
        });
        // Books to like: those not on the user's shelf, best rated first.
        server.route("v2/app/search/user-match", request -> {
            JsonObject user = state.optionalUser(request.token);
            List<JsonObject> books = books(state, b -> State.entry(user, "frames", str(b, "book_id")) == null);
            // star returns text formatted with a dot as the decimal mark, so it parses back here.
            // The negation puts the highest score first.
            books.sort(Comparator.comparing(b -> -Float.parseFloat(star(state, b))));
            return listOf(views(state, books));
        });
        server.route("v2/app/search/subscribe", request -> {
            JsonObject wish = new JsonObject();
            wish.addProperty("book_name", request.require("book_name"));
            wish.addProperty("book_auth", request.require("book_auth"));
            JsonObject user = state.optionalUser(request.token);
            // The wish records who asked only when the request comes from a signed-in user.
            if (user != null) wish.add("user_id", user.get("id"));
            wish.addProperty("create_time", now());
            state.array("book_requests").add(wish);
            return null;
        });
        server.route("app/search/search-delete", request -> {
            // The history is cleared by replacing it with a new empty array.
            state.userByToken(request.token).add("search_history", new JsonArray());
            return null;
        });
    }

    private static JsonObject comment(State state, String id) throws StubServer.ApiError {
        JsonObject comment = State.find(state.array("comments"), "id", id);
        if (comment == null) throw new StubServer.ApiError(404, "no such comment");
        return comment;
    }

    /**
     * Returns the seed objects themselves, in seed order. Sorting the returned list leaves the
     * state's array untouched, but any change to an element would change the seed book.
     */
    private static List<JsonObject> books(State state, Predicate<JsonObject> filter) {
        List<JsonObject> books = new ArrayList<>();
        for (JsonElement e : state.array("books")) if (filter.test(e.getAsJsonObject())) books.add(e.getAsJsonObject());
        return books;
    }

    /** A book as the app reads it: the seed fields less the lock fields, with live counts and score. */
    private static JsonObject bookView(State state, JsonObject book) {
        // The copy keeps the removals and added fields off the stored book. commentCount is
        // computed with a null user because only the count is needed.
        JsonObject view = book.deepCopy();
        view.remove("book_coupon");
        view.remove("part_limit");
        view.addProperty("book_star", star(state, book));
        view.addProperty("commentCount", comments(state, null, c -> isTopComment(c, book)).size());
        return view;
    }

    private static JsonArray views(State state, List<JsonObject> books) {
        JsonArray out = new JsonArray();
        for (JsonObject b : books) out.add(bookView(state, b));
        return out;
    }

    /** The seed score until readers score the book, then the mean of their scores (out of 10). */
    private static String star(State state, JsonObject book) {
        float sum = 0;
        int n = 0;
        for (JsonElement e : state.array("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (isTopComment(c, book) && c.has("comment_score")) {
                sum += Float.parseFloat(str(c, "comment_score"));
                n++;
            }
        }
        // Locale.ROOT fixes '.' as the decimal mark whatever the machine's locale, which is what
        // Float.parseFloat in user-match expects.
        return n == 0 ? str(book, "book_star") : String.format(Locale.ROOT, "%.1f", sum / n);
    }

    private static boolean isTopComment(JsonObject comment, JsonObject book) {
        return str(book, "book_id").equals(str(comment, "book_id")) && !comment.has("reply_to_id");
    }

    /** Newest first, as the app shows them to this user. */
    private static JsonArray comments(State state, JsonObject user, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.array("comments")) if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "create_time")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject c : found) out.add(commentView(state, user, c));
        return out;
    }

    /**
     * The stored list of liker ids is replaced by its size plus an is_fabulous flag for this user,
     * so other users' ids never leave the server. replyCount comes from scanning every comment for
     * direct replies.
     */
    private static JsonObject commentView(State state, JsonObject user, JsonObject comment) {
        JsonObject view = comment.deepCopy();
        view.remove("fabulous");
        JsonArray fans = list(comment, "fabulous");
        view.addProperty("fabulousCount", fans.size());
        view.addProperty("is_fabulous", user != null && fans.contains(user.get("id")) ? 1 : 0);
        int replies = 0;
        for (JsonElement e : state.array("comments")) {
            if (str(comment, "id").equals(str(e.getAsJsonObject(), "reply_to_id"))) replies++;
        }
        view.addProperty("replyCount", replies);
        return view;
    }

    /**
     * Appends a new comment to the shared array. The id is one more than the current count: with 4
     * comments the new one is "c5". The author's nick, picture and rank are copied at the time of
     * writing, so later profile changes do not reach existing comments.
     */
    private static JsonObject addComment(State state, JsonObject user, String bookId, String replyTo, String content, String score) {
        JsonArray comments = state.array("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "c" + (comments.size() + 1));
        comment.add("user_id", user.get("id"));
        comment.add("user_nick", user.get("user_nick"));
        comment.add("user_img", user.get("user_img"));
        comment.add("user_rank", user.get("user_rank"));
        comment.addProperty("book_id", bookId);
        if (replyTo != null) comment.addProperty("reply_to_id", replyTo);
        if (score != null) comment.addProperty("comment_score", score);
        comment.addProperty("comment_content", content);
        comment.addProperty("create_time", now());
        comment.add("fabulous", new JsonArray());
        comments.add(comment);
        return comment;
    }

    /** field "all" (or none) matches every key. */
    private static boolean matches(String field, String key) {
        // A field of "book_author" restricts matching to authors, and "book_name" to names.
        return field == null || field.isEmpty() || "all".equals(field) || key.equals(field);
    }

    private static boolean containsWord(JsonArray tips, String word) {
        for (JsonElement e : tips) if (word.equals(str(e.getAsJsonObject(), "search_word"))) return true;
        return false;
    }
}
