/*
 * Stand-in backend's wallet endpoints (part of the stand-in server): the wallet with its trading
 * rows, withdraw amounts and orders, WeChat binding, book coupons, VIP goods and VIP orders. The
 * amounts, VIP goods and WeChat app id come from seed-wallet.json; a user's small change
 * ("user_money"), trading rows ("trades", newest first), withdraw orders ("withdraws"), coupon
 * records ("coupon_records") and VIP orders ("vip_orders") live on the user. A VIP order stays
 * unpaid: only WeChat's answer to the app could pay it, and none comes here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static stubserver.State.list;
import static stubserver.State.now;
import static stubserver.State.str;

class WalletRoutes {

    static void register(StubServer server) {
        State state = server.state;
        JsonObject seed = seed();

        server.route("app/user/user-wallet", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("user_coin", coins(user));
            wallet.addProperty("ratio", seed.get("coin_ratio").getAsLong());
            BigDecimal withdrawn = BigDecimal.ZERO;
            for (JsonElement order : list(user, "withdraws")) {
                withdrawn = withdrawn.add(new BigDecimal(str(order.getAsJsonObject(), "order_money")));
            }
            wallet.addProperty("withdraw", withdrawn.doubleValue());
            wallet.addProperty("money", money(user).toPlainString());
            JsonObject answer = new JsonObject();
            answer.add("wallet", wallet);
            answer.add("list", page(list(user, "trades"), request));
            return answer;
        });
        server.route("app/goods/goods", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject answer = new JsonObject();
            answer.addProperty("user_coin", coins(user));
            answer.addProperty("user_money", money(user).doubleValue());
            answer.add("list", seed.get("withdraw_goods"));
            return answer;
        });
        server.route("app/user/get-wx-info", request -> {
            JsonObject user = state.userByToken(request.token);
            if (!"1".equals(str(user, "is_wx"))) throw new StubServer.ApiError(400, "未绑定微信");
            JsonObject info = new JsonObject();
            info.addProperty("wx_nick", str(user, "wx_nick"));
            info.addProperty("wx_img", str(user, "wx_img"));
            return info;
        });
        server.route("v2/app/user/binding", request -> {
            JsonObject user = state.userByToken(request.token);
            user.addProperty("is_wx", 1);
            user.addProperty("wx_nick", request.params.getOrDefault("user_nick", str(user, "user_nick")));
            user.addProperty("wx_img", request.params.getOrDefault("user_img", ""));
            return null;
        });
        // A withdraw order: WeChat must be bound and the amount within the small change.
        server.route("v2/app/order/order", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject goods = State.find(seed.getAsJsonArray("withdraw_goods"), "id", request.require("good_id"));
            if (goods == null) throw new StubServer.ApiError(404, "no such amount");
            if (!"1".equals(str(user, "is_wx"))) throw new StubServer.ApiError(400, "未绑定微信");
            BigDecimal amount = new BigDecimal(str(goods, "money"));
            if (money(user).compareTo(amount) < 0) throw new StubServer.ApiError(400, "余额不足");
            user.addProperty("user_money", money(user).subtract(amount).toPlainString());
            JsonObject order = new JsonObject();
            order.addProperty("order_type", request.intParam("order_type", 1));
            order.addProperty("order_money", str(goods, "money"));
            order.addProperty("order_status", 0);
            order.addProperty("order_content", "提现到微信零钱");
            order.addProperty("order_account", str(user, "wx_nick"));
            order.addProperty("create_time", now());
            order.addProperty("update_time", now());
            order.addProperty("expect_time", now());
            JsonArray withdraws = list(user, "withdraws");
            JsonArray newestFirst = new JsonArray();
            newestFirst.add(order);
            newestFirst.addAll(withdraws);
            user.add("withdraws", newestFirst);
            return order;
        });
        server.route("v2/app/order/order-list", request -> {
            return State.listOf(page(list(state.userByToken(request.token), "withdraws"), request));
        });
        server.route("app/user/user-book-coupon", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(State.coupons(user)));
            answer.add("list", page(list(user, "coupon_records"), request));
            return answer;
        });
        server.route("v3/app/ads-goods/list", request -> seed.get("vip_goods"));
        // A VIP order, handed back as WeChat's pay request; it stays unpaid here.
        server.route("v3/app/ads-order/create-order", request -> {
            JsonObject user = state.userByToken(request.token);
            JsonObject goods = State.find(seed.getAsJsonArray("vip_goods"), "id", request.require("goods_id"));
            if (goods == null) throw new StubServer.ApiError(404, "no such goods");
            JsonArray orders = list(user, "vip_orders");
            JsonObject order = new JsonObject();
            order.addProperty("order_id", str(user, "id") + "-" + (orders.size() + 1));
            order.addProperty("goods_id", str(goods, "id"));
            order.addProperty("pay_type", request.intParam("pay_type", 1));
            order.addProperty("price", str(goods, "goods_price"));
            order.addProperty("status", "unpaid");
            order.addProperty("create_time", now());
            orders.add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("appid", str(seed, "wx_app_id"));
            // partnerid is a fixed text here, not a WeChat Pay merchant number. The prepayid below
            // is built locally from the order id, whereas WeChat Pay issues it from its unified
            // order call.
            pay.addProperty("partnerid", "stand-in");
            pay.addProperty("prepayid", "prepay-" + str(order, "order_id"));
            pay.addProperty("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.addProperty("package", "Sign=WXPay");
            // The sign is a lowercase MD5 of appid, prepayid, noncestr and timestamp run together,
            // with no merchant key. WeChat Pay's app signature instead hashes every field as
            // key=value pairs sorted by name, joined with "&" and followed by the merchant key,
            // then uppercases the result.
            pay.addProperty("sign", md5(str(pay, "appid") + str(pay, "prepayid") + str(pay, "noncestr") + str(pay, "timestamp")));
            return pay;
        });
    }

    private static long coins(JsonObject user) {
        String coins = str(user, "user_coin");
        return coins.isEmpty() ? 0 : Long.parseLong(coins);
    }

    /** The user's small change in yuan, two decimals. */
    private static BigDecimal money(JsonObject user) {
        String money = str(user, "user_money");
        return (money.isEmpty() ? BigDecimal.ZERO : new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonArray page(JsonArray all, StubServer.Request request) {
        return State.page(all, request.intParam("pageIndex", 1), request.intParam("pageSize", 20));
    }

    private static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject seed() {
        try (InputStream in = WalletRoutes.class.getResourceAsStream("seed-wallet.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
