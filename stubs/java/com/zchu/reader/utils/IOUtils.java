/* Stand-in for the zchu reader library's utils.IOUtils: quiet close. */
package com.zchu.reader.utils;

import java.io.Closeable;
import java.io.IOException;

public class IOUtils {
    /** Closes c if it is not null; a failure to close is ignored. */
    public static void close(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
