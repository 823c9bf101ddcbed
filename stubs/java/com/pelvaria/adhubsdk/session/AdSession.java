/* Stand-in for the AdHub ad SDK's AdSession: the session an ad request belongs to. */
package com.pelvaria.adhubsdk.session;

public class AdSession {
}
