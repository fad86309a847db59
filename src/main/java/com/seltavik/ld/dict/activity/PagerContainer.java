/*
 * A FrameLayout that wraps a ViewPager, which must be its first child, so that pages lying outside
 * the pager's bounds still draw and respond to touch. Clipping is turned off, and every touch is
 * shifted so the gesture begins at the pager's centre before being dispatched to it. While the
 * pager is scrolling, each scroll callback invalidates the container so that the neighbouring
 * pages are redrawn.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mPager;

    /**
     * True while the pager is dragging or settling; set in onPageScrollStateChanged and read in
     * onPageScrolled.
     */
    boolean mNeedsRedraw = false;

    /**
     * Half the container's size, refreshed in onSizeChanged; touches are re-based onto this point.
     */
    private Point		mCenter        		= new Point();

    /**
     * Where the current gesture began, captured on ACTION_DOWN.
     */
    private Point		mInitialTouch       = new Point();

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Without disabling clipping, the pages placed in the pager's padding would be cut off at
        // its edges.
        setClipChildren(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected
    void onFinishInflate() {
        try {
            // If the first child is missing, the listener call throws a NullPointerException, and
            // if the child is not a ViewPager, the cast throws a ClassCastException; both are
            // reported as the IllegalStateException below.
            mPager = (ViewPager) getChildAt(0);
            mPager.setOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException(
                    "The root child of PagerContainer must be a ViewPager");
        }
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    @Override
    protected
    void onSizeChanged(int w, int h, int oldw, int oldh) {
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    @Override
    public
    boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mInitialTouch.x = (int) ev.getX();
            mInitialTouch.y = (int) ev.getY();
        }
        // Offsets keep relative motion but start at the centre: in a 1080 px wide container the
        // centre is 540, so a down at x=100 shifts by +440 and a later move to 300 arrives at 740,
        // still 200 px of travel.
        ev.offsetLocation(mCenter.x - mInitialTouch.x, mCenter.y
                - mInitialTouch.y);
        return mPager.dispatchTouchEvent(ev);
    }


    @Override
    public
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Redraws only while scrolling, so idle frames add no extra invalidation.
        if (mNeedsRedraw)
            invalidate();
    }

    @Override
    public
    void onPageSelected(int arg0) {

    }

    @Override
    public
    void onPageScrollStateChanged(int arg0) {
        mNeedsRedraw = (arg0 != ViewPager.SCROLL_STATE_IDLE);
    }

}
