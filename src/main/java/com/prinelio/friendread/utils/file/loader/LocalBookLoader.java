/*
 * Connects a LoaderManager to a background file scan. onCreateLoader builds a ScanLoader, whose
 * loadInBackground walks external storage recursively and sorts what it finds, and onLoadFinished
 * passes the list on to the LocalBookCallback. ScanLoader keeps the list it last delivered, so a
 * later start hands that list back without scanning again.
 */
package com.prinelio.friendread.utils.file.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the non-empty .txt files on the device's external storage, off the main thread, leaving out
 * hidden files and folders, and hands them to the callback sorted by name.
 */
public class LocalBookLoader implements LoaderManager.LoaderCallbacks<List<File>> {

    private final Context context;
    private final LocalBookCallback callback;

    public LocalBookLoader(Context context, LocalBookCallback callback) {
        // Only the application context is kept, so holding the loader does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @NonNull
    @Override
    public Loader<List<File>> onCreateLoader(int id, @Nullable Bundle args) {
        // The id and args are ignored, and each call starts a new ScanLoader whose cache is empty.
        return new ScanLoader(context);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<File>> loader, List<File> files) {
        callback.onResult(files);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<File>> loader) {
    }

    static class ScanLoader extends AsyncTaskLoader<List<File>> {
        /**
         * Holds the last delivered result. It stays null until the first delivery, and
         * onStartLoading uses that to choose between redelivering and scanning.
         */
        private List<File> files;

        ScanLoader(Context context) {
            super(context);
        }

        @Override
        protected void onStartLoading() {
            if (files != null) {
                deliverResult(files);
            } else {
                // forceLoad runs loadInBackground on a worker thread, and its result comes back
                // through deliverResult, which fills the cache.
                forceLoad();
            }
        }

        @Override
        public List<File> loadInBackground() {
            List<File> found = new ArrayList<>();
            scan(Environment.getExternalStorageDirectory(), found);
            // Sorts by bare file name, ignoring case and folder, so a.txt in one folder comes
            // before B.txt in another. Files with equal names keep their scan order because
            // Collections.sort is stable.
            Collections.sort(found, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
            return found;
        }

        @Override
        public void deliverResult(List<File> data) {
            files = data;
            super.deliverResult(data);
        }

        private static void scan(File directory, List<File> found) {
            File[] children = directory.listFiles();
            // listFiles gives null for a path it cannot list, and that branch then ends without an
            // error.
            if (children == null) return;
            for (File file : children) {
                // Dot-prefixed names are skipped before the directory test, so hidden folders are
                // never entered.
                if (file.getName().startsWith(".")) continue;
                if (file.isDirectory()) {
                    scan(file, found);
                } else if (file.getName().endsWith(".txt") && file.length() != 0) {
                    found.add(file);
                }
            }
        }
    }
}
