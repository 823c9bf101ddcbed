/*
 * Draws a like icon inside a view sized by a builder, then slides it upward while fading it and
 * finally removes it from its parent. LikeAnimationBuilder gathers sizes and offsets through
 * chained setters, and build() hands the builder itself to the constructor, which loads the icon
 * drawable. On its first measure the view copies the attached view's visible position, relative to
 * its own parent, into its FrameLayout margins. So setAttachedView must be called and the view
 * added to a parent that gives it FrameLayout.LayoutParams before it is measured. animateOut then
 * runs a 300 ms rise and fade and detaches the view from the given parent.
 */
package com.prinelio.friendread.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prinelio.friendread.R;

public class LikeAnimationView extends View {
    LikeAnimationBuilder builder;
    Drawable icon;
    private View attachedView;
    boolean positioned;

    /**
     * The builder's host Activity becomes the view's context, so host must be set before build();
     * loadIcon needs getResources, so it runs after super.
     */
    public LikeAnimationView(LikeAnimationBuilder builder) {
        super(builder.host);
        this.builder = builder;
        loadIcon();
    }

    private void loadIcon(){
        Resources resources = getResources();
        icon = resources.getDrawable(R.mipmap.ic_like_red);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size always comes from the builder, whatever the parent's measure specs ask for.
        setMeasuredDimension(builder.width, builder.height);
        // Positioning runs during measure because by then the view has a parent and layout params,
        // both of which positionAtAttachedView reads.
        positionAtAttachedView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The icon is an iconSize square at the builder origin shifted right by offsetX; for
        // example originX 10, offsetX 5, originY 20 and iconSize 40.7 give bounds (15, 20, 55,
        // 60), because the size is truncated to int.
        icon.setBounds(builder.originX + builder.offsetX,
                builder.originY, (int)builder.iconSize + builder.offsetX + builder.originX,
                (int)builder.iconSize + builder.originY);
        icon.draw(canvas);
    }

    public void setAttachedView(View view){
        attachedView = view;
    }

    /**
     * The positioned flag limits this to the first measure, so later layout passes keep the first
     * margins even if the attached view moves.
     */
    private void positionAtAttachedView(){
        if(!positioned) {
            Rect rect = new Rect();
            attachedView.getGlobalVisibleRect(rect);
            int[] loc = new int[2];
            ((ViewGroup) getParent()).getLocationOnScreen(loc);
            // Subtracting the parent's screen location turns the attached view's rect into parent
            // coordinates; for example, a rect left of 300 inside a parent at x 100 gives a
            // leftMargin of 200.
            rect.offset(-loc[0], -loc[1]);
            final int topMargin = rect.top;
            final int leftMargin = rect.left;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.topMargin = topMargin;
            params.leftMargin = leftMargin;
            setLayoutParams(params);
        }
        positioned = true;
    }


    /**
     * TRANSLATION_Y is animated to -200 px, so the icon ends 200 px above its laid-out spot while
     * its alpha falls to 0 over the same 300 ms.
     */
    public void animateOut(final ViewGroup parent){
        ObjectAnimator transition = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y,  -200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, View.ALPHA, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transition, alpha);
        animatorSet.setDuration(300);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal uses the parent argument rather than getParent(), so the caller must
                // pass the group that holds this view.
                parent.removeView(LikeAnimationView.this);
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The view keeps a reference to this builder and reads its fields on every measure and draw,
     * so changing the builder after build() changes the built view.
     */
    public static class LikeAnimationBuilder{
        float iconSize;
        float ratio;
        int gapX;
        int originX;
        int originY;
        int gapY;
        int padding;
        int width;
        int height;
        int offsetX;
        Activity host;

        public LikeAnimationBuilder setIconSize(float iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public LikeAnimationBuilder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        public LikeAnimationBuilder setGapX(int gapX) {
            this.gapX = gapX;
            return this;
        }

        public LikeAnimationBuilder setOriginX(int originX) {
            this.originX = originX;
            return this;
        }

        public LikeAnimationBuilder setOriginY(int originY) {
            this.originY = originY;
            return this;
        }

        public LikeAnimationBuilder setGapY(int gapY) {
            this.gapY = gapY;
            return this;
        }

        public LikeAnimationBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public LikeAnimationBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public LikeAnimationBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public LikeAnimationBuilder setOffsetX(int offsetX){
            this.offsetX = offsetX;
            return this;
        }

        public LikeAnimationBuilder setHost(Activity host){
            this.host = host;
            return this;
        }


        public LikeAnimationView build(){
            return new LikeAnimationView(this);
        }

    }
}
