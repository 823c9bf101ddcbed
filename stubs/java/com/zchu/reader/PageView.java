/* Stand-in for the zchu reader library's PageView: a View that lays the shown section's text (from a
   PageLoaderAdapter) out in pages with the set text size, colour and line spacing, the section name above and
   the page number below. A tap on the left or right third, or a sideways swipe, turns the page, crossing into
   the previous or next section once its content is loaded; a tap in the middle is a plain click. The
   ReaderListener hears of each section and page shown. */
package com.zchu.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PageView extends View {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint infoPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float margin;
    private PageLoaderAdapter adapter;
    private ReaderListener listener;
    private float lineSpacing = -1;
    /** The lines of each page of the shown section; null marks an ad page. */
    private final List<List<String>> pages = new ArrayList<>();
    private boolean opened, laidOut;
    private int section, page;
    private int notifiedSection = Integer.MIN_VALUE, notifiedPage = -1;
    private String title;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        infoPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setTextColor(Color.BLACK);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (e.getX() < getWidth() / 3f) prePage();
                else if (e.getX() > getWidth() * 2 / 3f) nextPage();
                else performClick();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                return Math.abs(vx) > Math.abs(vy) && (vx < 0 ? nextPage() : prePage());
            }
        });
    }

    public void setAdapter(PageLoaderAdapter adapter) {
        if (this.adapter != null) this.adapter.pageView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.pageView = this;
        relayout();
    }

    public PageLoaderAdapter getAdapter() {
        return adapter;
    }

    public void setReaderListener(ReaderListener listener) {
        this.listener = listener;
    }

    /** Text size in pixels. */
    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        relayout();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        infoPaint.setColor(color);
        invalidate();
    }

    /** Extra space between lines in pixels; half the text size until set. */
    public void setLineSpacing(float px) {
        lineSpacing = px;
        relayout();
    }

    /** Shows the section with this key at the given page (from 0; past the end means its last page). */
    public void openSection(int section, int page) {
        opened = true;
        this.section = section;
        this.page = Math.max(0, page);
        relayout();
    }

    /** Turns forward; false when there is nothing to turn to (end, locked section, next one not loaded). */
    public boolean nextPage() {
        if (!laidOut) return false;
        if (page < pages.size() - 1) {
            page++;
            shown();
            return true;
        }
        if (adapter.isLock(section) || !adapter.hasNextSectionContent(section)) return false;
        int next = adapter.getNextPageId(section);
        if (next < 0) return false;
        openSection(next, 0);
        return true;
    }

    /** Turns back; false at the first page when the previous section is missing or not loaded. */
    public boolean prePage() {
        if (!laidOut) return false;
        if (page > 0) {
            page--;
            shown();
            return true;
        }
        if (!adapter.hasPreviousSectionContent(section)) return false;
        int previous = adapter.getPrePageId(section);
        if (previous < 0) return false;
        openSection(previous, Integer.MAX_VALUE);
        return true;
    }

    public int getCurrentSection() {
        return section;
    }

    public int getCurrentPage() {
        return page;
    }

    /** Pages of the shown section, ad pages included; 0 while its content is not loaded. */
    public int getPageCount() {
        return laidOut ? pages.size() : 0;
    }

    public boolean isAdPage() {
        return laidOut && pages.get(page) == null;
    }

    void relayout() {
        pages.clear();
        laidOut = false;
        String text = adapter != null && opened ? adapter.getPageSource(section) : null;
        title = adapter != null && opened ? adapter.getSectionName(section) : null;
        if (text != null && getWidth() > 0 && getHeight() > 0) {
            paginate(text);
            page = Math.min(page, pages.size() - 1);
            laidOut = true;
        }
        shown();
    }

    private float extraSpacing() {
        return lineSpacing >= 0 ? lineSpacing : textPaint.getTextSize() / 2;
    }

    private void paginate(String text) {
        float extra = extraSpacing();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * margin;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * margin - 4 * infoPaint.getTextSize();
        int perPage = Math.max(1, (int) ((height + extra) / (textPaint.getTextSize() + extra)));
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            paragraph = paragraph.trim();
            for (int start = 0, n = paragraph.length(); start < n; ) {
                int lo = start + 1, hi = n;
                while (lo < hi) {
                    int mid = (lo + hi + 1) >>> 1;
                    if (textPaint.measureText(paragraph, start, mid) <= width) lo = mid;
                    else hi = mid - 1;
                }
                if (lo < n && Character.isHighSurrogate(paragraph.charAt(lo - 1))) lo++;
                lines.add(paragraph.substring(start, lo));
                start = lo;
            }
        }
        boolean locked = adapter.isLock(section);
        int interval = !locked && adapter.canAddPageAD() ? adapter.getIntervalAdPage() : 0;
        for (int i = 0, textPages = 0; i < lines.size(); i += perPage, textPages++) {
            if (interval > 0 && textPages > 0 && textPages % interval == 0) pages.add(null);
            pages.add(lines.subList(i, Math.min(lines.size(), i + perPage)));
            if (locked) break;
        }
        if (pages.isEmpty()) pages.add(Collections.<String>emptyList());
    }

    /** Redraws and tells the listener of a section or page not yet reported. */
    private void shown() {
        invalidate();
        if (!laidOut || listener == null) return;
        if (section != notifiedSection) {
            notifiedSection = section;
            notifiedPage = -1;
            listener.onChapterChanged(section);
        }
        if (page != notifiedPage) {
            notifiedPage = page;
            listener.onPageSelected(page);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + margin, top = getPaddingTop() + margin, info = infoPaint.getTextSize();
        if (title != null) canvas.drawText(title, left, top + info, infoPaint);
        if (!laidOut) return;
        canvas.drawText((page + 1) + "/" + pages.size(), left, getHeight() - getPaddingBottom() - margin, infoPaint);
        List<String> lines = pages.get(page);
        if (lines == null) return; // an ad page: the screen puts its ad views over it
        float y = top + 2 * info, extra = extraSpacing();
        for (String line : lines) {
            y += textPaint.getTextSize();
            canvas.drawText(line, left, y, textPaint);
            y += extra;
        }
    }
}
