package com.prinelio.friendread.pay;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelio.friendread.pay.wechat.WeChatPay;

/**
 * @Description 支付入口: hands an order the server created to the payment provider. The result
 * comes only from the provider (WeChat answers through wxapi.WXPayEntryActivity).
 */
public class Pay {

    public enum PayMode {
        WXPAY, ALIPAY
    }

    /**
     * Reports the provider's answer once per payment.
     */
    public interface PayCallback {
        void onSuccess();

        void onError(int code, String message);

        void onCancel();
    }

    private static Pay instance;

    private Pay() {
    }

    public static Pay getInstance() {
        if (instance == null) {
            synchronized (Pay.class) {
                if (instance == null) {
                    instance = new Pay();
                }
            }
        }
        return instance;
    }

    /**
     * WXPAY reads the WeChat order fields from the JSON payData. ALIPAY has no provider in the
     * app, so it fails with code 2.
     */
    public void pay(Activity activity, PayMode mode, String payData, PayCallback callback) {
        if (mode == PayMode.WXPAY) {
            JsonObject order = new JsonParser().parse(payData).getAsJsonObject();
            WeChatPay.getInstance().pay(field(order, "appid"), field(order, "partnerid"), field(order, "prepayid"),
                    field(order, "noncestr"), field(order, "timestamp"), field(order, "sign"), callback);
        } else if (callback != null) {
            callback.onError(2, "不支持的支付方式");
        }
    }

    private static String field(JsonObject order, String name) {
        return order.has(name) && !order.get(name).isJsonNull() ? order.get(name).getAsString() : "";
    }
}
