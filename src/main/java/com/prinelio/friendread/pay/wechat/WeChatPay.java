/*
 * Lazily created singleton that starts a WeChat payment and routes its result back to one caller.
 * pay stores the caller's callback, registers the app id, checks that WeChat is installed and new
 * enough, then sends a PayReq. The outcome arrives later through onResponse, which must be fed by
 * whatever receives the SDK's response; it maps the error code onto the callback and then clears
 * it. Only the latest callback is kept, so a second pay before the first result replaces the first
 * caller.
 */
package com.prinelio.friendread.pay.wechat;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.pay.Pay;

import java.util.List;

/**
 * @Description 微信支付
 * @Package com.prinelio.friendread.pay.wechat
 * @Theme: WeChatPay
 */
public class WeChatPay
{
    private static WeChatPay instance;

    private IWXAPI api;

    private Pay.PayCallback callback;

    private WeChatPay()
    { }

    public static WeChatPay getInstance()
    {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both passed the first check from each building an
        // instance.
        if (instance == null) {
            synchronized (WeChatPay.class) {
                if (instance == null) {
                    instance = new WeChatPay();
                }
            }
        }

        return instance;
    }

    /**
     * 注册微信支付
     *
     * @param wxAppId
     * @param context
     */
    public void registerApp(String wxAppId, Context context)
    {
        api = WXAPIFactory.createWXAPI(context, wxAppId);
        api.registerApp(wxAppId);
    }

    /**
     * 获取api
     *
     * @return
     */
    public IWXAPI getApi()
    {
        return api;
    }

    /**
     * 微信支付
     *
     * @param wxAppId
     * @param partnerId
     * @param prepayId
     * @param nonLen
     * @param timeStamp
     * @param sign
     * @param callback
     */
    public void pay(String wxAppId, String partnerId, String prepayId, String nonLen, String timeStamp, String sign, Pay.PayCallback callback)
    {
        this.callback = callback;
        // The api is recreated on every payment, so getApi returns the object from the latest
        // registration, or null before any.
        registerApp(wxAppId, TsApplication.getsInstance());
        if (!isPayAvailable()) {
            if (callback != null) {
                callback.onError(1, "未安装微信或者微信版本过低");
            }
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = wxAppId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = nonLen;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        api.sendReq(payReq);
    }


    /**
     * 微信支付结果回调
     *
     * @param errorCode
     * @param errStr
     */
    public void onResponse(int errorCode, String errStr)
    {
        if (callback == null) {
            return;
        }

        // 0 reports success, -1 is passed on as error 3 with the SDK's message, and -2 as a
        // cancel; any other code calls nothing but still clears the callback.
        if (errorCode == 0) {
            callback.onSuccess();
        } else if (errorCode == -1) {
            callback.onError(3, errStr);
        } else if (errorCode == -2) {
            callback.onCancel();
        }

        callback = null;
    }

    /**
     * 检查微信支付是否可用
     *
     * @return
     */
    private boolean isPayAvailable()
    {
        // Both the package-list scan and the SDK's own check must pass, and the supported API
        // level must reach the threshold.
        return isWeChatInstalled() && api.isWXAppInstalled() && api.getWXAppSupportAPI()
                >= 570425345;
    }

    /**
     * 微信是否安装
     *
     * @return
     */
    private boolean isWeChatInstalled()
    {
        return isPackageInstalled("com.tencent.mm");
    }

    private boolean isPackageInstalled(String packageName)
    {
        List<PackageInfo> pinfo = TsApplication.getsInstance()
                .getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
