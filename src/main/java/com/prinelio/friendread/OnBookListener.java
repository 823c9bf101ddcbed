/*
 * Callback contract for book-stack screens: a click or long click on a book inside a stack,
 * selection of a whole stack, and selection of one fixed BookItem section.
 */
package com.prinelio.friendread;

import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;

public interface OnBookListener {
    void onBookStackClick(BookInfoBean infoBean, BookStackBean rankerBean);
    void onBookStackLongClick(BookInfoBean infoBean, BookStackBean rankerBean);
    void onStackSelected(BookStackBean rankerBean);
    void onBookItemSelected(BookItem item);
    enum BookItem {
        CLASSITY, SERIAL, RANKINGLIST, FINISH, FREE_CLASSITY, FREE_RANKINGLIST
    }
}
