/* Stand-in for the AdHub ad SDK's native ad listener (obfuscated name g): onAdLoaded, onAdFailed, onAdClick. */
package com.pelvaria.adhubsdk;

public interface g extends AdRequestConfig {
}
