/* Stand-in for the BottomNavigationViewEx library: the design library's BottomNavigationView plus switches for the label scale animation and shifting mode, and selection by item index. */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;

public class BottomNavigationViewEx extends BottomNavigationView {

    private int mActiveTextAppearance;

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActiveTextAppearance = getItemTextAppearanceActive();
    }

    /** Off: the selected label keeps the unselected label's size, so nothing scales on selection. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        setItemTextAppearanceActive(enable ? mActiveTextAppearance : getItemTextAppearanceInactive());
        return this;
    }

    /** Off: every item shows its label and keeps its width; on: only the selected item shows its label. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }
}
