/*
 * Stand-in backend's reader endpoints (part of the stand-in server): chapter catalog and chapter text on
 * the content host, chapter lock and purchase with book coupons, update push per shelf book ("frames"),
 * reading records ("records", newest first) and reading time. Chapters and their text are made from the book id and the
 * chapter number, the same every time.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.util.Date;
import java.util.Random;

class ReaderRoutes {

    static final String CONTENT_HOST = "http://book-content.example/";
    private static final String[] SENTENCES = {
            "风从山口吹来，带着远处松林的气息。", "他停下脚步，回头望了一眼来时的路。", "街角的灯一盏接一盏地亮了起来。",
            "没有人知道那封信究竟写了什么。", "她把茶杯轻轻放下，指尖还残留着一丝温度。", "远处传来几声钟响，惊起一群飞鸟。",
            "雨下得不大，却一直没有停的意思。", "那一年的冬天，比往年都要来得早些。", "他握紧了手中的剑，目光沉静如水。",
            "门外的脚步声越来越近，又忽然停住。", "书页在风里翻动，像是有人在低声念诵。", "天色渐暗，城墙上的旗帜猎猎作响。",
            "她笑了笑，没有再说下去。", "河面上起了薄雾，渡船慢慢靠岸。", "这一切，都要从三天前说起。",
            "屋檐下的燕子又飞回来了。", "他忽然明白，原来答案一直就在眼前。", "夜色深沉，只有几点星光还醒着。"};

    static void register(StubServer server) {
        State state = server.state;
        server.route("v3/app/book/book-catalog-url", request -> {
            String id = book(state, request).get("book_id").getAsString();
            JsonObject url = new JsonObject();
            url.addProperty("url", CONTENT_HOST + "book/catalog?book_id=" + id);
            url.addProperty("domain", CONTENT_HOST);
            return url;
        });
        server.route("book/catalog", request -> {
            JsonObject book = book(state, request);
            String id = book.get("book_id").getAsString();
            int count = book.get("partCount").getAsInt();
            long updated = seconds(book.get("update_time").getAsString());
            JsonArray chapters = new JsonArray();
            for (int number = 1; number <= count; number++) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("book_id", id);
                chapter.addProperty("number", number);
                chapter.addProperty("title", title(id, number));
                chapter.addProperty("content", "book/chapter?book_id=" + id + "&number=" + number);
                // One chapter a day, the last one on the book's update time.
                chapter.addProperty("update_time", updated - (count - number) * 86400L);
                chapters.add(chapter);
            }
            return new StubServer.Raw(chapters);
        });
        server.route("book/chapter", request -> {
            JsonObject book = book(state, request);
            String id = book.get("book_id").getAsString();
            int number = request.intParam("number", 0);
            if (number < 1 || number > book.get("partCount").getAsInt()) {
                throw new StubServer.ApiError(404, "no such chapter");
            }
            Random random = new Random(seed(id, number));
            StringBuilder text = new StringBuilder();
            for (int paragraph = 6 + random.nextInt(6); paragraph > 0; paragraph--) {
                text.append("\u3000\u3000");
                for (int sentence = 3 + random.nextInt(4); sentence > 0; sentence--) {
                    text.append(SENTENCES[random.nextInt(SENTENCES.length)]);
                }
                text.append('\n');
            }
            // The app reads the text through its JSON converter: a JSON string.
            return new StubServer.Raw(new JsonPrimitive(text.toString()));
        });
        // A bought book has no locked chapters for its buyer.
        server.route("v3/app/book/book-locked", request -> {
            JsonObject book = book(state, request);
            JsonObject user = state.optionalUser(request.token);
            JsonObject lock = new JsonObject();
            lock.add("book_id", book.get("book_id"));
            lock.addProperty("part_limit", bought(user, book) ? 0 : book.get("part_limit").getAsInt());
            lock.add("book_coupon", book.get("book_coupon"));
            lock.addProperty("update_time", System.currentTimeMillis());
            return lock;
        });
        server.route("v3/app/book/book-buy", request -> {
            JsonObject book = book(state, request);
            JsonObject user = state.userByToken(request.token);
            if (bought(user, book)) return null;
            int price = book.get("book_coupon").getAsInt();
            int coupons = State.coupons(user);
            if (coupons < price) throw new StubServer.ApiError(403, "书券不足");
            user.addProperty("book_coupon", String.valueOf(coupons - price));
            State.list(user, "bought_books").add(book.get("book_id"));
            return null;
        });
        server.route("v2/app/frame/set-push", request -> {
            JsonObject book = book(state, request);
            JsonObject frame = State.entry(state.userByToken(request.token), "frames", book.get("book_id").getAsString());
            if (frame == null) throw new StubServer.ApiError(404, "book not on the shelf");
            frame.addProperty("is_push", request.intParam("is_push", 0) == 1 ? "1" : "0");
            return null;
        });
        // One record per book, the latest first.
        server.route("v2/app/book/set-records", request -> {
            JsonObject book = book(state, request);
            JsonObject user = state.userByToken(request.token);
            JsonArray records = State.list(user, "records");
            records.remove(State.entry(user, "records", book.get("book_id").getAsString()));
            JsonObject record = new JsonObject();
            record.add("book_id", book.get("book_id"));
            record.add("book_name", book.get("book_name"));
            record.addProperty("number", request.require("number"));
            record.addProperty("part_page", request.require("part_page"));
            record.addProperty("part_title", title(book.get("book_id").getAsString(), request.intParam("number", 0)));
            record.addProperty("update_time", String.valueOf(System.currentTimeMillis() / 1000));
            JsonArray reordered = new JsonArray();
            reordered.add(record);
            reordered.addAll(records);
            user.add("records", reordered);
            return null;
        });
        // Adds to the user's reading time of today (and in all); answers today's seconds.
        server.route("app/times/set-times", request -> {
            JsonObject user = state.userByToken(request.token);
            long times = Long.parseLong(request.require("times"));
            String today = State.timeFormat("yyyy-MM-dd").format(new Date());
            long todayTime = today.equals(State.str(user, "read_day")) ? user.get("today_read_time").getAsLong() : 0;
            user.addProperty("read_day", today);
            user.addProperty("today_read_time", todayTime + times);
            user.addProperty("read_time", (user.has("read_time") ? user.get("read_time").getAsLong() : 0) + times);
            JsonObject answer = new JsonObject();
            answer.addProperty("read_time", todayTime + times);
            return answer;
        });
    }

    /** The book named by the book_id field, or a 404 refusal. */
    private static JsonObject book(State state, StubServer.Request request) throws StubServer.ApiError {
        return state.book(request.require("book_id"));
    }

    private static boolean bought(JsonObject user, JsonObject book) {
        return user != null && State.list(user, "bought_books").contains(book.get("book_id"));
    }

    private static String title(String bookId, int number) {
        String words = SENTENCES[new Random(seed(bookId, number)).nextInt(SENTENCES.length)];
        return "第" + number + "章 " + words.substring(0, words.length() - 1).replace("，", " ");
    }

    private static long seed(String bookId, int number) {
        return bookId.hashCode() * 100003L + number;
    }

    private static long seconds(String time) {
        try {
            return State.timeFormat(State.TIME).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return System.currentTimeMillis() / 1000;
        }
    }
}
