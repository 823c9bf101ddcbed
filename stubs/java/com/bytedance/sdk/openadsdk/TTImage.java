/* Stand-in for the Pangle (bytedance) ad SDK's TTImage: one image of a native ad. */
package com.bytedance.sdk.openadsdk;

public interface TTImage {
    boolean isValid();

    String getImageUrl();
}
