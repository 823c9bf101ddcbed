/* Stand-in for the QMUI library's QMUIPullRefreshLayout: a ViewGroup around one scrolling child; dragging down while the child is at its top moves it and reveals a refresh view, releasing past the refresh offset starts a refresh (OnPullListener.onRefresh) until finishRefresh(). */
package com.qmuiteam.qmui.widget.pullRefreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.CircularProgressDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

public class QMUIPullRefreshLayout extends ViewGroup {

    public interface OnPullListener {
        void onMoveTarget(int offset);

        void onMoveRefreshView(int offset);

        void onRefresh();
    }

    /** Implemented by the view createRefreshView() returns, to follow the pull and the refresh. */
    public interface IRefreshView {
        void stop();

        void doRefresh();

        void onPull(int offset, int total, int overPull);
    }

    /** Places the refresh view (its top) for the current target offset. */
    public interface RefreshOffsetCalculator {
        int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight,
                                   int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset);
    }

    private final View mRefreshView;
    private View mTarget;
    private OnPullListener mListener;
    private RefreshOffsetCalculator mCalculator;
    private final int mTouchSlop;
    private int mTargetOffset;
    private int mRefreshOffset;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private int mDragStartOffset;
    private ValueAnimator mAnimator;

    public QMUIPullRefreshLayout(Context context) {
        this(context, null);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIPullRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshView = createRefreshView();
        addView(mRefreshView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The default refresh view: the support library's circular progress arrow. */
    protected View createRefreshView() {
        return new RefreshView(getContext());
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setRefreshOffsetCalculator(RefreshOffsetCalculator calculator) {
        mCalculator = calculator;
        requestLayout();
    }

    public void finishRefresh() {
        mRefreshing = false;
        if (mRefreshView instanceof IRefreshView) ((IRefreshView) mRefreshView).stop();
        animateTargetTo(0);
    }

    private View target() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mRefreshView) {
                    mTarget = getChildAt(i);
                    break;
                }
            }
        }
        return mTarget;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int refreshInitOffset() {
        return -mRefreshView.getMeasuredHeight();
    }

    /**
     * The refresh end offset (16dp), the target refresh offset (refresh view height plus 32dp) and
     * the target start offset (0) are fixed in this stub, unlike QMUI, which reads them from
     * layout attributes.
     */
    private int refreshEndOffset() {
        return dp(16);
    }

    private int targetRefreshOffset() {
        return mRefreshView.getMeasuredHeight() + dp(32);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = target();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        measureChild(mRefreshView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = target();
        if (target != null) {
            int top = getPaddingTop() + mTargetOffset;
            target.layout(getPaddingLeft(), top, getPaddingLeft() + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (!mDragging && mAnimator == null) mRefreshOffset = calculateRefreshOffset();
        int w = mRefreshView.getMeasuredWidth();
        int left = (getWidth() - w) / 2;
        mRefreshView.layout(left, mRefreshOffset, left + w, mRefreshOffset + mRefreshView.getMeasuredHeight());
    }

    private int calculateRefreshOffset() {
        int h = mRefreshView.getMeasuredHeight();
        if (mCalculator != null) {
            return mCalculator.calculateRefreshOffset(refreshInitOffset(), refreshEndOffset(), h,
                    mTargetOffset, 0, targetRefreshOffset());
        }
        return Math.max(refreshInitOffset(), Math.min(refreshEndOffset(), mTargetOffset - h));
    }

    private void moveTargetTo(int offset) {
        offset = Math.max(0, offset);
        View target = target();
        if (target == null) return;
        target.offsetTopAndBottom(offset - mTargetOffset);
        mTargetOffset = offset;
        if (mListener != null) mListener.onMoveTarget(offset);
        int refreshOffset = calculateRefreshOffset();
        mRefreshView.offsetTopAndBottom(refreshOffset - mRefreshOffset);
        mRefreshOffset = refreshOffset;
        if (mListener != null) mListener.onMoveRefreshView(refreshOffset);
        if (!mRefreshing && mRefreshView instanceof IRefreshView) {
            int total = targetRefreshOffset();
            ((IRefreshView) mRefreshView).onPull(offset, total, offset - total);
        }
        invalidate();
    }

    private void animateTargetTo(int offset) {
        if (mAnimator != null) mAnimator.cancel();
        if (offset == mTargetOffset) return;
        mAnimator = ValueAnimator.ofInt(mTargetOffset, offset);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(a -> moveTargetTo((Integer) a.getAnimatedValue()));
        final ValueAnimator self = mAnimator;
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mAnimator == self) mAnimator = null;
            }
        });
        mAnimator.start();
    }

    private boolean canTargetScrollUp() {
        View target = target();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && (mTargetOffset > 0 ? Math.abs(dy) > mTouchSlop : dy > mTouchSlop && !canTargetScrollUp())) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    private void startDrag(float y) {
        mDragging = true;
        mDownY = y;
        mDragStartOffset = mTargetOffset;
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) startDrag(ev.getY());
                moveTargetTo(mDragStartOffset + (int) ((ev.getY() - mDownY) * 0.5f));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onRelease() {
        int refreshAt = targetRefreshOffset();
        if (mRefreshing || mTargetOffset >= refreshAt) {
            animateTargetTo(refreshAt);
            if (!mRefreshing) {
                mRefreshing = true;
                if (mRefreshView instanceof IRefreshView) ((IRefreshView) mRefreshView).doRefresh();
                if (mListener != null) mListener.onRefresh();
            }
        } else {
            animateTargetTo(0);
        }
    }

    /** Default refresh view: a CircularProgressDrawable that grows with the pull and spins while refreshing. */
    public static class RefreshView extends ImageView implements IRefreshView {
        private final CircularProgressDrawable mProgress;

        public RefreshView(Context context) {
            super(context);
            mProgress = new CircularProgressDrawable(context);
            mProgress.setStyle(CircularProgressDrawable.DEFAULT);
            mProgress.setColorSchemeColors(Color.GRAY);
            mProgress.setArrowEnabled(true);
            setImageDrawable(mProgress);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
            setMinimumWidth(size);
            setMinimumHeight(size);
        }

        @Override
        public void stop() {
            mProgress.stop();
        }

        @Override
        public void doRefresh() {
            mProgress.setArrowEnabled(false);
            mProgress.start();
        }

        @Override
        public void onPull(int offset, int total, int overPull) {
            float p = Math.min(1f, offset / (float) Math.max(1, total));
            mProgress.setArrowEnabled(true);
            mProgress.setArrowScale(p);
            mProgress.setStartEndTrim(0f, 0.8f * p);
            mProgress.setProgressRotation(overPull > 0 ? overPull / (float) total : 0f);
        }
    }
}
