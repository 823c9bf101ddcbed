/*
 * Builds Android views for three kinds of ad: the app's own AppAdBean, an AdViewADBean and an
 * AdHub NativeAdResponse. Each builder inflates the layout chosen by the APPAdType into a
 * FrameLayout parent, fills image, text and the ad flag, applies centred MATCH_PARENT by
 * WRAP_CONTENT params and stores the ad under R.id.tag_ad. Bean ads get a click listener that runs
 * goLandingPage. The AdHub builder sets no listener of its own and returns the parent group
 * instead of the inner view.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvaria.adhubsdk.NativeAdResponse;
import com.pelvaria.adhubsdk.internal.nativead.a_2;
import com.pelvaria.adhubsdk.internal.nativead.b_2;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.adview.AdViewADBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class AdViewFactory {
    /**
     * Returns the inflated view on its own, not attached to the group made here. As a side effect
     * it writes the ad type's name into the bean's position.
     */
    public static View getBannerAdView(Activity activity, AppAdBean appAdBean, APPAdType appAdType) {

        ViewGroup group = new FrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        group.setLayoutParams(params);
        // A PAGE_FOOT ad whose title and content are both null or empty uses the image-only
        // layout. Title "" with content null takes this path, while a non-empty title with empty
        // content does not.
        if (appAdType == APPAdType.PAGE_FOOT && TextUtils.isEmpty(appAdBean.getAds_title()) && TextUtils.isEmpty(appAdBean.getAds_content())){
            return getBannerAdViewSingleImage(activity,appAdBean,appAdType,group);
        }
        // The group serves only as the parent for parsing layout params during inflation;
        // attachToRoot is false and the params are replaced below.
        View view = LayoutInflater.from(activity).inflate(appAdType.getLayoutId(), group, false);

        AppCompatImageView imageView = view.findViewById(R.id.iv_ad_image);
        TextView adTitle = view.findViewById(R.id.tv_ad_title);
        TextView adContent = view.findViewById(R.id.tv_ad_content);
        View adFlagable = view.findViewById(R.id.btn_ad_flag);

        adTitle.setText(appAdBean.getAds_title());
        adContent.setText(appAdBean.getAds_content());
        // Set before the listener is attached, so clickAD reports and the landing page extras
        // carry this slot's position.
        appAdBean.setPosition(appAdType.toString());

        // Only an ads_from equal to AS_EXTERNAL shows the flag; any other value, including the
        // default 0, hides it.
        if (appAdBean.getAds_from() == AppAdBean.AS_EXTERNAL) {
            adFlagable.setVisibility(View.VISIBLE);
        } else {
            adFlagable.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadBannerImage(appAdBean.getAds_image(), imageView, imageView.getContext());

        view.setOnClickListener(view1 -> goLandingPage(appAdBean));
        // Keeps the BaseAd on the view so code holding only the view can recover it.
        view.setTag(R.id.tag_ad,appAdBean);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        view.setLayoutParams(params1);
        return view;
    }

    private static View getBannerAdViewSingleImage(Activity activity, AppAdBean appAdBean, APPAdType appAdType, ViewGroup group){

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_read_ad_small_image_20_3, group, false);
        AppCompatImageView imageView = view.findViewById(R.id.iv_ad_image);
        View adFlagable = view.findViewById(R.id.btn_ad_flag);

        appAdBean.setPosition(appAdType.toString());

        if (appAdBean.getAds_from() == AppAdBean.AS_EXTERNAL) {
            adFlagable.setVisibility(View.VISIBLE);
        } else {
            adFlagable.setVisibility(View.GONE);
        }
        ImageLoadUtils.loadBannerImage(appAdBean.getAds_image(), imageView, imageView.getContext());

        view.setOnClickListener(view1 -> goLandingPage(appAdBean));
        view.setTag(R.id.tag_ad,appAdBean);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        view.setLayoutParams(params1);
        return view;
    }

    /**
     * The flag is always shown, and no position is written into this bean, unlike in the AppAdBean
     * path.
     */
    public static View getAdViewADView(Activity activity, AdViewADBean adViewADBean, APPAdType adType) {
        ViewGroup group = new FrameLayout(activity);
        FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        group.setLayoutParams(groupParams);
        View view = LayoutInflater.from(activity).inflate(adType.getLayoutId(), group, false);
        AppCompatImageView imageView = view.findViewById(R.id.iv_ad_image);
        TextView adTitle = view.findViewById(R.id.tv_ad_title);
        TextView adContent = view.findViewById(R.id.tv_ad_content);
        View adFlagable = view.findViewById(R.id.btn_ad_flag);

        adTitle.setText(adViewADBean.getTitle());
        adContent.setText(adViewADBean.getDescription());

        adFlagable.setVisibility(View.VISIBLE);

        ImageLoadUtils.loadBannerImage(adViewADBean.getAdImage(), imageView, imageView.getContext());
        view.setOnClickListener(view1 -> goLandingPage(adViewADBean));
        view.setTag(R.id.tag_ad,adViewADBean);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        view.setLayoutParams(params1);
        return view;
    }

    /**
     * Returns the FrameLayout parent with the inflated view added, and tags that parent rather
     * than the inner view, so R.id.tag_ad must be read from the returned group.
     */
    public static View getAdHubADView(Context context, NativeAdResponse nativeAdResponse, APPAdType adType) {
        ViewGroup group = new FrameLayout(context);
        FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        group.setLayoutParams(groupParams);
        View view = LayoutInflater.from(context).inflate(adType.getLayoutId(), group, false);
        AppCompatImageView imageView = view.findViewById(R.id.iv_ad_image);
        TextView adTitle = view.findViewById(R.id.tv_ad_title);
        TextView adContent = view.findViewById(R.id.tv_ad_content);
        View adFlagable = view.findViewById(R.id.btn_ad_flag);
        // Item 0 of this list becomes the title and item 1 the content. A null or empty list
        // leaves both text views as inflated and keeps the fallback id.
        List<String> strings = nativeAdResponse.g();
        String title = "ad_hub_ad";
        if (strings != null && !strings.isEmpty()) {
            String firstText = strings.get(0);
            adTitle.setText(firstText);
            if (!TextUtils.isEmpty(firstText)){
                // The id is the first text's hash in decimal: "ab" gives 97*31+98 = 3105, so
                // "3105", and equal texts yield equal ids.
                title = firstText.hashCode()+"";
            }
            if (strings.size() > 1) {
                adContent.setText(strings.get(1));
            }
        }
        adFlagable.setVisibility(View.VISIBLE);

        // Only the first entry is used as the image URL; with no entries, no image load starts.
        if (nativeAdResponse.f() != null && !nativeAdResponse.f().isEmpty()) {
            ImageLoadUtils.loadBannerImage((String) nativeAdResponse.f().get(0), imageView, imageView.getContext());
        }
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        view.setLayoutParams(params1);
        b_2.a(nativeAdResponse, group, new a_2() {
            @Override
            public void onAdWillLeaveApplication() {

            }

            @Override
            public void onAdWasClicked() {

            }
        });
        group.addView(view);
        // The tag carries a null platform id, the ad type name as position, "adhub" as SDK code
        // and the computed title as ad id.
        group.setTag(R.id.tag_ad,new CommonBaseAd(null,adType.toString(),"adhub",title));
        return group;
    }

    /**
     * Opens the web view route with the ad's URL and ids as string extras, then reports the click.
     * A null id becomes the text "null" through the +"" concatenation.
     */
    private static void goLandingPage(BaseAd ad) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/tingshuo/activity/webview")
                .withString("url",ad.getUrl())
                .withString("type", "type_ad")
                .withString("k_ad_id", ad.getAdId()+"")
                .withString("k_directory_id", ad.getPlatformId())
                .withString("k_ad_position_id", ad.getPosition())
                .withString("k_ad_sdk_code", ad.getSdkCode())
                .navigation();
        ad.clickAD();
    }
}
