/*
 * A linear snap helper whose snapping can be switched off by a public flag, which PageScaleHelper
 * sets when the list rests on its first or last page.
 */
package com.prinelio.friendread.widget.SpeedRecyclerView;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SuppressibleSnapHelper extends LinearSnapHelper {

    /**
     * 抑制吸附开关
     */
    public boolean suppressSnap = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // A zero distance on both axes leaves the list where it stopped.
        if (suppressSnap) {
            return new int[]{0, 0};
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }

}
