/* Stand-in for the AdHub ad SDK's AdMediaType: the kind of ad a request asks for. */
package com.pelvaria.adhubsdk.internal;

public enum AdMediaType {
    NATIVE
}
