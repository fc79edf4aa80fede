/*
 * Turns ViewPager's horizontal paging into vertical motion with a page transformer, and never
 * pages on touch, so pages change only through setCurrentItem calls.
 */
package com.miderex.pictar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class VerticalNoScrollViewPager extends ViewPager {

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
    }

    public VerticalNoScrollViewPager(Context context) {
        super(context);
        init();
    }
    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // translationX cancels ViewPager's own horizontal slide, and the page moves by its
                // height instead; at position 0.5 a page is pulled back half its width and pushed
                // down half its height.
                view.setAlpha(1);
                view.setTranslationX(view.getWidth() * -position);
                view.setTranslationY(position * view.getHeight());

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    public VerticalNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private void init() {
        // Passing true as reverseDrawingOrder draws the pages in reverse order, and the overscroll
        // effect is switched off.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are never intercepted, so child views keep them and dragging never shifts pages.
        return false;
    }
    /**
     * Returning false leaves any touch that reaches the pager unhandled, so the pager cannot be
     * dragged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

}
