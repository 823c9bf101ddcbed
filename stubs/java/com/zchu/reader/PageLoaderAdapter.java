/* Stand-in for the zchu reader library's page-source adapter (obfuscated in the app as com.zchu.reader.f):
   gives PageView the text of each section (chapter) by key, the neighbours of a section, its lock state and
   the ad-page spacing. Sections are named by key ("page id"), not by position. */
package com.zchu.reader;

public abstract class PageLoaderAdapter {
    PageView pageView;

    /** The text of a section, or null while it is not loaded. */
    protected abstract String getPageSource(int section);

    public abstract int getSectionCount();

    public abstract String getSectionName(int section);

    public abstract boolean hasNextSection(int section);

    public abstract boolean hasNextSectionContent(int section);

    public abstract boolean hasPreviousSection(int section);

    public abstract boolean hasPreviousSectionContent(int section);

    /** An ad page follows every this many text pages, when canAddPageAD(). */
    public abstract int getIntervalAdPage();

    /** The key of the next section, or -1. */
    public abstract int getNextPageId(int section);

    /** The key of the previous section, or -1. */
    public abstract int getPrePageId(int section);

    public abstract boolean canAddPageAD();

    /** A locked section shows only its first page and cannot be paged past. */
    public abstract boolean isLock(int section);

    /** Lays the shown section out again, after its content, lock or ad settings changed. */
    public void notifyDataSetChanged() {
        if (pageView != null) pageView.relayout();
    }
}
