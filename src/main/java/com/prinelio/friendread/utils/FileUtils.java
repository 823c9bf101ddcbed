/*
 * Static file helpers: human-readable sizes, recursive deletion plus a cache-clearing variant that
 * spares one kept name, JPEG saving into the image folder, a free-space lookup, and a guess
 * between GBK and UTF-8 for text files. Both deletion methods are synchronized on the class, so
 * they never run at the same time, and clearCache hands each child it removes to deleteFile.
 */
package com.prinelio.friendread.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.zchu.reader.utils.IOUtils;
import com.prinelio.friendread.app.AppDirs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件处理工具类
 */
public class FileUtils {
    /**
     * 转换文件大小
     *
     * @return 带单位（b/kb/M/G/T）的大小
     */
    public static String formatSize(long size) {
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"b", "kb", "M", "G", "T"};
        // digitGroups is the power of 1024 just below size: for 1536 the log ratio is 1.06, so it
        // is 1, and 1536/1024 prints "1.5 kb".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.##");
        return decimalFormat.format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * 根据路径删除指定的目录或文件
     *
     * @param filePath 要删除的目录或文件
     */
    public static synchronized void deleteFile(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Children are deleted first because File.delete cannot remove a non-empty directory.
            for (File tempFile : file.listFiles()) {
                deleteFile(tempFile.getPath());
            }
        }
        file.delete();
    }

    /**
     * 清空缓存（除了少数不能被清除的文件）
     */
    public static synchronized void clearCache(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            for (File tempFile : file.listFiles()) {
                // Only a top-level entry with the keep name is spared; nested files with that name
                // are still deleted.
                if (!TextUtils.equals(tempFile.getName(), AppDirs.getKeepFileName())) {
                    deleteFile(tempFile.getPath());
                }
            }
        }
        // The directory itself is removed only if it is empty by now, so a kept file leaves it in
        // place.
        file.delete();
    }

    /**
     * 保存Bitmap到本地
     *
     * @param bm       bitmap
     * @param filename 文件名称
     */
    public static File saveBitmap(Bitmap bm, String filename) throws IOException {
        File tempPath = new File(AppDirs.IMAGE_PATH);
        if (!tempPath.exists()) {
            tempPath.mkdirs();
        }
        File myCaptureFile = new File(AppDirs.IMAGE_PATH, filename);
        if (!myCaptureFile.exists()) {
            myCaptureFile.createNewFile();
        }
        // FileOutputStream truncates an existing file, so an old image of the same name is
        // overwritten; JPEG quality is 80.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    public static long getExternalFreeSpace() {
        File root = Environment.getExternalStorageDirectory();
        return root.getFreeSpace();
    }

    /**
     * 检测文件的编码
     */
    public static Charset detectCharset(String filePath) {
        // GBK is the result whenever no UTF-8 evidence turns up, including for an empty file.
        Charset charset = Charset.GBK;
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(filePath));
            byte[] first3 = new byte[3];
            bis.mark(0);
            if (bis.read(first3, 0, 3) == -1) return charset;
            // A UTF-8 byte order mark settles on UTF-8 at once and skips the scan.
            if (first3[0] == (byte) 0xEF && first3[1] == (byte) 0xBB && first3[2] == (byte) 0xBF) {
                charset = Charset.UTF8;
            }
            bis.mark(0);
            if (charset != Charset.UTF8) {
                int read = -1;
                // The scan starts at the fourth byte, since the first three were already read.
                // ASCII bytes are skipped, and a byte of 0xF0 or above or a stray continuation
                // byte ends the scan with GBK.
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0) break;
                    if (0x80 <= read && read <= 0xBF) break;
                    // A two-byte lead followed by a continuation byte is accepted and scanning
                    // goes on; the first three-byte lead decides the result, so E4 B8 AD gives
                    // UTF-8 and anything else gives GBK.
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) continue;
                        break;
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = Charset.UTF8;
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(bis);
        }
        return charset;
    }

}
