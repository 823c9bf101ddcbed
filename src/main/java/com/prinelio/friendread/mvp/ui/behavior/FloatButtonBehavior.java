/*
 * Slides a floating action button off the bottom of its CoordinatorLayout when a vertical nested
 * scroll runs past the content in one direction, and slides it back in the other. The two
 * overridden callbacks only forward to the public check and handle methods. The first measures,
 * once, how far the button must travel. The second chooses hide or show from the unconsumed
 * vertical distance. A visible flag records the last choice, so repeated scroll events start an
 * animation only when the choice changes.
 */
package com.prinelio.friendread.mvp.ui.behavior;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import com.jess.arms.utils.LogUtils;

public class FloatButtonBehavior extends FloatingActionButton.Behavior {

    /**
     * Shared by all instances; it only shapes animation timing and holds no per-view state.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Zero means not measured yet. It is set once and reused for every hide.
     */
    private float hiddenOffset;
    private boolean animating;
    /**
     * Tracks the requested state, not the finished animation: it flips as soon as a hide or show
     * is started.
     */
    boolean visible = true;

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull FloatingActionButton child, @NonNull View directTargetChild,
                                       @NonNull View target, int nestedScrollAxes, int type) {
        return checkStartNestedScroll(coordinatorLayout, (FloatingActionButton) child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        handleNestedScroll(coordinatorLayout, (FloatingActionButton) child,target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public FloatButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean checkStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                          @NonNull FloatingActionButton child, @NonNull View directTargetChild,
                                          @NonNull View target, int nestedScrollAxes, int type){
        // Remember the distance needed to slide the button below the bottom edge.
        if(child.getVisibility() == View.VISIBLE && hiddenOffset == 0) {
            hiddenOffset = coordinatorLayout.getHeight() - child.getY();
        }
        // Any vertical nested scroll is accepted; other axes fall back to the base behavior's
        // decision.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    public void handleNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull FloatingActionButton child,
                                   @NonNull View target, int dxConsumed, int dyConsumed,
                                   int dxUnconsumed, int dyUnconsumed, int type) {
        // The base behavior runs first, and then this method adds its own hide or show.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        LogUtils.debugInfo("brhavior", "dyConsumed:" + dyConsumed + "dyUnconsumed:" + dyUnconsumed);

        // Positive unconsumed dy means the scrolling view could not absorb that much scroll. The
        // button is hidden once, and further positive events are ignored until a show happens. A
        // value of 0 changes nothing.
        if(dyUnconsumed > 0 && visible) {
            visible = false;

            hideButton(child);
        } else if(dyUnconsumed < 0){
            // Already visible, so a further negative scroll does not start the show animation
            // again.
            if(visible) {
                return;
            }
            visible = true;

            showButton(child);
        }
    }

    private void hideButton(final View view) {
        // Moves the button by translation over 200 ms instead of changing its layout, so its
        // laid-out position stays fixed.
        ViewPropertyAnimator anim = view.animate().translationY(hiddenOffset)
                .setInterpolator(interpolator).setDuration(200);
        anim.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The button is made invisible only after the slide ends, so it stays drawn while
                // it moves.
                view.setVisibility(View.INVISIBLE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled hide starts a show from wherever the button stopped.
                showButton(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }

    private void showButton(final View view) {
        // translationY(0) returns the button to its laid-out position.
        ViewPropertyAnimator anim = view.animate().translationY(0)
                .setInterpolator(interpolator).setDuration(200);
        anim.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored at the start, so the button is drawn while it slides up
                // from the hidden offset.
                view.setVisibility(View.VISIBLE);
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled show starts a hide from wherever the button stopped.
                hideButton(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }
}
