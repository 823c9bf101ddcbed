/* Stand-in for the Pangle (bytedance) ad SDK's TTAdDislike: the "not interested" choice on an ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
