/*
 * Text view that draws a solid bar along its bottom edge in the current default text color. The
 * bar is a fixed 2 dp high. setPadding reserves the same height under the text so the text does
 * not sit on the bar.
 */
package com.seltavik.ld.dict.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class UnderlineTextView extends TextView {

    private final Paint underlinePaint = new Paint();
    private int underlineThickness = 0;

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initUnderline(context, attrs);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Converts 2 dp to pixels for the screen density and truncates to int, e.g. 2 dp at density
     * 1.5 gives 3 px.
     */
    private void initUnderline(final Context context, AttributeSet attrs) {

        //Fixed underline height to 2dp !!
        underlineThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every padding request gets the bar height added to the bottom, e.g. a bottom of 8 px on
        // a density-3 screen becomes 8 + 6 = 14 px.
        super.setPadding(left, top, right, bottom + underlineThickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The color is read on each draw, so the bar follows any change to the text color.
        underlinePaint.setColor(getTextColors().getDefaultColor());
        // Fills the full width from the height minus the thickness down to the height, which is
        // the strip kept free by the extra bottom padding.
        canvas.drawRect(0, getHeight() - underlineThickness, getWidth(), getHeight(), underlinePaint);
    }
}
