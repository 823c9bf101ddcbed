package com.prinelio.friendread.utils;

import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a local text book into chapters at its chapter title lines ("第十二章 …"), or into
 * equal parts when it has none. A chapter's content field holds its "start:end" character range
 * in the decoded text.
 */
public class LocalBookUtils {

    private static final Pattern TITLE = Pattern.compile("^[ \\t\\u3000]*第[0-9零〇一二三四五六七八九十百千万两]+[章节回卷集部篇].{0,30}$", Pattern.MULTILINE);
    private static final int PART_LENGTH = 8000;

    public static List<BookChapterBean> getChapters(String path) throws IOException {
        String text = readText(path);
        List<BookChapterBean> chapters = new ArrayList<>();
        Matcher matcher = TITLE.matcher(text);
        int start = 0;
        String title = null;
        while (matcher.find()) {
            if (title != null || !text.substring(0, matcher.start()).trim().isEmpty()) {
                addChapter(chapters, title == null ? "前言" : title, start, matcher.start());
            }
            title = matcher.group().trim();
            start = matcher.start();
        }
        if (title != null) {
            addChapter(chapters, title, start, text.length());
        } else {
            for (int i = 0; i < text.length(); i += PART_LENGTH) {
                addChapter(chapters, "第" + (chapters.size() + 1) + "节", i, Math.min(text.length(), i + PART_LENGTH));
            }
        }
        return chapters;
    }

    public static BookChapterContentBean getChapterContent(BookChapterBean chapter, String path) {
        BookChapterContentBean content = new BookChapterContentBean();
        content.setBook_id(chapter.getBook_id());
        content.setPart_id(chapter.getNumber());
        content.setTitle(chapter.getTitle());
        try {
            String[] range = chapter.getContent().split(":");
            content.setBook_content(readText(path).substring(Integer.parseInt(range[0]), Integer.parseInt(range[1])));
        } catch (IOException | RuntimeException e) {
            content.setBook_content("");
        }
        return content;
    }

    private static void addChapter(List<BookChapterBean> chapters, String title, int start, int end) {
        chapters.add(new BookChapterBean(null, null, chapters.size() + 1, title, start + ":" + end, 0));
    }

    private static String readText(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] bytes = new byte[(int) file.length()];
            file.readFully(bytes);
            return new String(bytes, FileUtils.detectCharset(path).getName());
        }
    }
}
