/* Stand-in for the AdHub ad SDK's banner ad request (obfuscated name c), made by its builder c.a_2 (a() = build). */
package com.pelvaria.adhubsdk;

public class c {
    private c() {
    }

    public static class a_2 {
        public c a() {
            return new c();
        }
    }
}
