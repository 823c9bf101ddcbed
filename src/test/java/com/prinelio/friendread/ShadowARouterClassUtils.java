/*
 * Robolectric shadow for ARouter's ClassUtils. getFileNameByPackageName returns the fully
 * qualified names of the classes that sit directly in a package. It gathers them from every
 * class-path root the test class loader reports for that package's path, whether that root is a
 * jar or a directory.
 */
package com.prinelio.friendread;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * ARouter finds its generated route classes by scanning the APK's dex files, which the host has none
 * of: this lists them from the class path instead, so that ARouter's own init runs unchanged.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // For example, "com.a.b" becomes "com/a/b".
        String dir = packageName.replace('.', '/');
        // Each root holding the path is returned, so classes spread over several jars and folders
        // are merged. The HashSet drops duplicates.
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // If no further '/' follows the prefix, the class is a direct member:
                    // "com/a/b/X.class" is kept, "com/a/b/c/Y.class" is not.
                    if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                        // Removes the six characters of ".class" and turns slashes into dots.
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else {
                // listFiles gives null for a path that is not a readable directory, and that case
                // is treated as empty.
                File[] files = new File(url.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        return names;
    }
}
