package com.prinelio.friendread.utils;

import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits an imported .txt book into chapters at its chapter headings ("第十二章 ..."); a text with no
 * headings is cut into parts of CHUNK characters. Chapters are numbered from 1.
 */
public class LocalBookUtils {

    private static final Pattern HEADING = Pattern.compile(
            "^[ \\t\\u3000]*(第[0-9零〇一二两三四五六七八九十百千万]+[章节回卷集部篇].{0,30})$", Pattern.MULTILINE);
    private static final int CHUNK = 10000;
    /** The last file split, so opening and preloading chapters doesn't read it again while unchanged. */
    private static String splitPath;
    private static long splitModified;
    private static List<String[]> splitParts;

    public static List<BookChapterBean> getChapters(String path) throws IOException {
        long updateTime = new File(path).lastModified() / 1000;
        List<BookChapterBean> chapters = new ArrayList<>();
        for (String[] part : parts(path)) {
            chapters.add(new BookChapterBean(null, null, chapters.size() + 1, part[0], null, updateTime));
        }
        return chapters;
    }

    /**
     * The text of the given chapter, from the file's last split unless it changed; empty when the file can't be read.
     */
    public static BookChapterContentBean getChapterContent(BookChapterBean chapter, String path) {
        String text = "";
        try {
            List<String[]> parts = parts(path);
            int index = chapter.getNumber() - 1;
            if (index >= 0 && index < parts.size()) {
                text = parts.get(index)[1];
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BookChapterContentBean(null, chapter.getBook_id(), chapter.getNumber(), chapter.getTitle(), text, null);
    }

    private static synchronized List<String[]> parts(String path) throws IOException {
        long modified = new File(path).lastModified();
        if (splitParts == null || !path.equals(splitPath) || modified != splitModified) {
            splitParts = split(read(path));
            splitPath = path;
            splitModified = modified;
        }
        return splitParts;
    }

    private static String read(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        String text = out.toString(FileUtils.detectCharset(path).getName());
        return text.startsWith("\uFEFF") ? text.substring(1) : text;
    }

    /**
     * Title and text of each chapter. Text before the first heading becomes a chapter of its own.
     */
    private static List<String[]> split(String text) {
        List<String[]> parts = new ArrayList<>();
        Matcher matcher = HEADING.matcher(text);
        int start = 0;
        String title = null;
        while (matcher.find()) {
            add(parts, title, text.substring(start, matcher.start()));
            title = matcher.group(1).trim();
            start = matcher.end();
        }
        if (title != null) {
            add(parts, title, text.substring(start));
            return parts;
        }
        for (int i = 0; i < text.length(); i += CHUNK) {
            add(parts, "第" + (parts.size() + 1) + "节", text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
        return parts;
    }

    private static void add(List<String[]> parts, String title, String body) {
        body = body.trim();
        if (title == null && body.isEmpty()) {
            return;
        }
        parts.add(new String[]{title == null ? "序" : title, body});
    }
}
