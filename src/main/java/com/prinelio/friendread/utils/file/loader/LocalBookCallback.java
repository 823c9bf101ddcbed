package com.prinelio.friendread.utils.file.loader;

import java.io.File;
import java.util.List;

/**
 * Receives the .txt files a LocalBookLoader found, on the main thread.
 */
public interface LocalBookCallback {
    void onResult(List<File> files);
}
