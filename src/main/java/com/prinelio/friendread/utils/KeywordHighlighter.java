/*
 * Returns the text as a SpannableString with a colour span over each case-insensitive match of the
 * keyword.
 */
package com.prinelio.friendread.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of a keyword in a text, ignoring case.
 */
public class KeywordHighlighter {

    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
        int start = lowerText.indexOf(lowerKeyword);
        // An empty keyword would match at every index, so it adds no spans. Searching resumes at
        // end, so matches never overlap: "aaa" with "aa" colours only 0–2.
        while (start >= 0 && !lowerKeyword.isEmpty()) {
            int end = start + lowerKeyword.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = lowerText.indexOf(lowerKeyword, end);
        }
        return spannable;
    }
}
