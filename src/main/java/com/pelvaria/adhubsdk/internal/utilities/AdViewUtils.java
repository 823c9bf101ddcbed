/*
 * Builds ad tracking URLs by replacing placeholder tokens in a URL with device, network, time and
 * view-state values, and also reads raw resources and computes MD5 hex digests. The view-track and
 * click variants put the view's position, size, alpha, visibility and obscured state, plus screen
 * metrics, into a JSON object. That JSON is gzipped and Base64-encoded with URL-friendly character
 * swaps before it replaces a token. The visibility checks read the live view tree and its layout
 * results, so a view that has not been laid out reports zero size. When a step fails, each builder
 * returns the input URL unchanged.
 */
package com.pelvaria.adhubsdk.internal.utilities;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import com.pelvaria.adhubsdk.common.utils.AdLog;
import com.pelvaria.adhubsdk.common.utils.DeviceIdProvider;
import com.pelvaria.adhubsdk.internal.AdHubImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Formatter;
import java.util.Scanner;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Misc utilities for ad views
 */
public class AdViewUtils {

    public static boolean isNullOrEmpty(@Nullable String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The "\\A" delimiter matches only at the start of input, so Scanner returns the whole stream
     * as one token and the resource is appended in one piece. An empty resource appends nothing
     * and returns false. Closing the scanner also closes the stream.
     */
    public static boolean readRawResource(StringBuilder html, Resources resources, int id) {
        InputStream inputStream = resources.openRawResource(id);
        Scanner scanner = new Scanner(inputStream, "UTF-8").useDelimiter("\\A");
        if (scanner.hasNext()) {
            html.append(scanner.next());
            scanner.close();
            return true;
        } else {
            scanner.close();
            return false;
        }
    }

    /**
     * Each token is replaced at every place it appears. __TS__ becomes Unix seconds, so
     * 1700000000123 ms gives 1700000000. A null replacement value, such as a null ip, makes
     * String.replace throw. The whole substitution is then dropped and the original URL is
     * returned.
     */
    public static String replaceMacros(String originalUrl) {
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            NetworkInfo2 networkInfo = NetworkInfo2.getInstance();

            String adtrackingUrl = originalUrl
                    .replace("__UID__", deviceInfo.uid)
                    .replace("__IMEI__", deviceInfo.imei)
                    .replace("__ANDROIDID__", DeviceInfo.androidId)
                    .replace("__TS__", String.valueOf(System.currentTimeMillis() / 1000))
                    .replace("__PLATFORM__", "android")
                    .replace("__DEVICE__", "phone")
                    .replace("__IP__", networkInfo.ip)
                    .replace("__UA__", AdHubImpl.getInstance().userAgent)
                    .replace("__MAC__", deviceInfo.macAddress);
            return adtrackingUrl;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return originalUrl;
    }

    /**
     * Returns 32 lowercase hex characters for the UTF-8 bytes of s, or null if hashing fails,
     * including when s is null.
     */
    static String md5(final String s) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(s.getBytes("UTF-8"));
            byte[] resultByte = messageDigest.digest();

            return toHex(resultByte);
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Formatting a byte with %02x treats it as unsigned, so a byte of -1 becomes "ff" rather than
     * a sign-extended value. Every byte therefore yields exactly two characters.
     */
    private static String toHex(final byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        String value = formatter.toString();
        formatter.close();
        return value;
    }

    /**
     * Null or empty input gives "". NO_WRAP keeps the Base64 on one line, since a newline would
     * break the URL it is inserted into.
     */
    private static String gzipBase64(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(os);
            gzipOutputStream.write(content.getBytes());
            // Closing the gzip stream writes the compressed trailer. Reading the buffer before
            // this would give incomplete data.
            gzipOutputStream.close();

            byte[] data = os.toByteArray();
            os.flush();
            os.close();

            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * The view must be non-null: only JSONException is caught, so a null view throws out of this
     * method. The time argument is stored as a string under viewSecond.
     */
    public static String replaceViewTrackMacros(int time, View view, String originalUrl) {
        String adtrackingUrl;

        if (!TextUtils.isEmpty(originalUrl)) {
            JSONObject json = new JSONObject();

            try {
                json.put("viewSecond", String.valueOf(time));
                JSONObject pos = new JSONObject();
                pos.put("t", String.valueOf(view.getTop()));
                pos.put("l", String.valueOf(view.getLeft()));
                pos.put("w", String.valueOf(view.getWidth()));
                pos.put("h", String.valueOf(view.getHeight()));
                pos.put("a", String.valueOf(view.getAlpha()));
                pos.put("v", String.valueOf(isViewVisible(view)));
                // Every pos value is stored as a string, including the visible and obscured
                // booleans, while the screen values keep whatever types DeviceIdProvider returns.
                pos.put("s", String.valueOf(isViewObscured(view)));

                json.put("pos", pos);
                JSONObject screen = new JSONObject();
                screen.put("w", DeviceIdProvider.getScreenWidth(view.getContext()));
                screen.put("h", DeviceIdProvider.getScreenHeight(view.getContext()));
                screen.put("o", DeviceIdProvider.getScreenOrientation(view.getContext()));
                json.put("screen", screen);
                json.put("spaces", new JSONArray());

                AdLog.log("adview", "webView:" + json.toString());

                String content = gzipBase64(json.toString());

                // The Base64 characters '+', '/' and '=' become '-', '_' and '.', so "ab+/=="
                // turns into "ab-_.." and survives inside a URL. .UTC_TS. gets epoch milliseconds,
                // unlike __TS__ in replaceMacros, which uses seconds.
                adtrackingUrl = originalUrl
                        .replace(".UTC_TS.", String.valueOf(System.currentTimeMillis()))
                        .replace("__VT__", content.replace("+", "-").replace("/", "_").replace("=", "."));
                return adtrackingUrl;

            } catch (JSONException e) {
                e.printStackTrace();
                return originalUrl;
            }


        }
        return originalUrl;
    }


    /**
     * Builds the same payload as replaceViewTrackMacros, but viewSecond is fixed at 0, and a null
     * view returns the URL unchanged instead of throwing.
     */
    public static String replaceClickMacros(View view, String originalUrl) {
        AdLog.log("adview", "replaceClick");

        String adtrackingUrl;

        if (!TextUtils.isEmpty(originalUrl) && view != null) {
            JSONObject json = new JSONObject();

            try {
                json.put("viewSecond", String.valueOf(0));
                JSONObject pos = new JSONObject();
                pos.put("t", String.valueOf(view.getTop()));
                pos.put("l", String.valueOf(view.getLeft()));
                pos.put("w", String.valueOf(view.getWidth()));
                pos.put("h", String.valueOf(view.getHeight()));
                pos.put("a", String.valueOf(view.getAlpha()));
                pos.put("v", String.valueOf(isViewVisible(view)));
                pos.put("s", String.valueOf(isViewObscured(view)));

                json.put("pos", pos);
                JSONObject screen = new JSONObject();
                screen.put("w", DeviceIdProvider.getScreenWidth(view.getContext()));
                screen.put("h", DeviceIdProvider.getScreenHeight(view.getContext()));
                screen.put("o", DeviceIdProvider.getScreenOrientation(view.getContext()));
                json.put("screen", screen);
                json.put("spaces", new JSONArray());

                AdLog.log("adview", "webView:" + json.toString());

                String content = gzipBase64(json.toString());

                adtrackingUrl = originalUrl
                        .replace(".UTC_TS.", String.valueOf(System.currentTimeMillis()))
                        .replace("__VT__", content.replace("+", "-").replace("/", "_").replace("=", "."));
                return adtrackingUrl;

            } catch (JSONException e) {
                e.printStackTrace();
                return originalUrl;
            }


        }
        return originalUrl;
    }


    /**
     * True only when the view is VISIBLE, has a parent, is not fully clipped, and its on-screen
     * rectangle covers at least half of its laid-out area.
     */
    public static boolean isViewVisible(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            try {
                Rect rect = new Rect(); //visible rect of the view in global coordinates
                boolean clippingFlag = view.getGlobalVisibleRect(rect); //Returns true if there is still a part of the child (false if the view is totally clipped out.)

                if (clippingFlag == false) {
                    return false;
                }
                int visibleArea = rect.height() * rect.width();
                int viewSize = view.getHeight() * view.getWidth();

                // Multiplying both sides avoids integer division. For a 100x200 view showing
                // 100x100: 10000*100 >= 20000*50, so 1,000,000 >= 1,000,000 holds and the view
                // counts as visible. A zero-size view is never visible.
                return viewSize > 0
                        && visibleArea * 100 >= viewSize * 50; //50% visible
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * True when the view is not fully on screen, when any ancestor is not VISIBLE, or when a later
     * sibling of the view or of any ancestor overlaps it. The view's own visibility flag is not
     * checked, and a view without a parent counts as not obscured.
     */
    private static boolean isViewObscured(final View view) {

        if (view != null && view.getParent() != null) {
            try {
                Rect rect = new Rect(); //visible rect of the view in global coordinates
                boolean clippingFlag = view.getGlobalVisibleRect(rect); //Returns true if there is still a part of the child (false if the view is totally clipped out.)
                // Compares against the measured size, not the laid-out width and height used by
                // isViewVisible.
                boolean h = (rect.bottom - rect.top) >= view.getMeasuredHeight();
                boolean w = (rect.right - rect.left) >= view.getMeasuredWidth();
                clippingFlag = clippingFlag && h && w;

                if (clippingFlag == false) {
                    return true;
                }
                View v = view;
                while (v.getParent() instanceof ViewGroup) {
                    ViewGroup vp = (ViewGroup) v.getParent();
                    if (vp.getVisibility() != View.VISIBLE) {
                        return true;
                    }

                    // lookup child index on its parent
                    for (int i = indexOfChild(v, vp) + 1; i < vp.getChildCount(); i++) {
                        // and compare it with this rect
                        Rect r = new Rect();
                        // The rectangle is always that of the original view, not of the ancestor
                        // being climbed. The test therefore asks whether a sibling at this level
                        // covers the ad itself.
                        view.getGlobalVisibleRect(r);

                        // Only children after v's index are tested, because those are drawn after
                        // it and so on top of it.
                        View childV = vp.getChildAt(i);
                        Rect cr = new Rect();
                        childV.getGlobalVisibleRect(cr);

                        if (Rect.intersects(r, cr)) {
                            return true;
                        }

                    }
                    // The climb stops at the first parent that is not a ViewGroup, which is
                    // normally the top of the hierarchy.
                    v = vp;
                }
                return false;

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the child count when v is not a child of vp. The caller's sibling loop then runs
     * zero times.
     */
    private static int indexOfChild(View v, ViewGroup vp) {
        int i;
        for (i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i) == v) {
                break;
            }
        }
        return i;
    }
}
