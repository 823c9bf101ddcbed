/* Stand-in for the QMUI library's QMUICenterGravityRefreshOffsetCalculator: the refresh view follows the target's top edge until it fits, then stays centred in the gap above the target. */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

public class QMUICenterGravityRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {

    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight,
                                      int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset) {
        int gap = targetCurrentOffset - targetInitOffset;
        if (gap < refreshViewHeight) return Math.max(refreshInitOffset, targetCurrentOffset - refreshViewHeight);
        return targetInitOffset + (gap - refreshViewHeight) / 2;
    }
}
