/* Stand-in for the MVP framework's ImageLoader: the app only injects it as a type; image loading goes
   through GlideArms. */
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
