/*
 * Builds an index column from row labels and scrolls a RecyclerView from it. setRecyclerView turns
 * the labels into two parallel lists (each distinct first letter, and the first row that has it),
 * and both drawing and touch read only those lists. onDraw gives each letter an equal slice of the
 * view's height, and onTouchEvent maps the touch's y back to the same slice, so what is drawn and
 * what is hit always line up. Until setRecyclerView has run with at least one label, touches fall
 * through to View's default handling.
 */
package com.seltavik.ld.dict.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A column of the first letters of a list's rows, beside its RecyclerView. Touching or dragging
 * along the column scrolls the list to the first row that starts with the letter under the finger.
 */
public class FastScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<String> letters = new ArrayList<>();
    /**
     * Parallel to letters: firstRows.get(i) is the adapter position of the first row whose label
     * starts with letters.get(i).
     */
    private final ArrayList<Integer> firstRows = new ArrayList<>();
    private RecyclerView recyclerView;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Takes the list to scroll and the labels of its rows, in row order. */
    public void setRecyclerView(RecyclerView recyclerView, ArrayList<String> sectionLabels) {
        this.recyclerView = recyclerView;
        letters.clear();
        firstRows.clear();
        for (int row = 0; row < sectionLabels.size(); row++) {
            String label = sectionLabels.get(row).trim();
            // Blank or all-whitespace labels share "#". Example: labels "apple", "Ant", "bee", " "
            // give letters A, B, # with first rows 0, 2, 3.
            String letter = label.isEmpty() ? "#" : label.substring(0, 1).toUpperCase();
            // Only a letter's first appearance is kept, so the column is in order of first
            // appearance, not sorted, and a letter that reappears later still points at its
            // earliest row.
            if (!letters.contains(letter)) {
                letters.add(letter);
                firstRows.add(row);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The max keeps the cell height finite when there are no letters; each baseline sits at
        // the cell's centre plus a third of the text size, which roughly centres the glyph
        // vertically.
        float cell = getHeight() / (float) Math.max(1, letters.size());
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || letters.isEmpty() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // Example: height 260 with 26 letters and y = 55 gives index 5. During a drag y can go
        // above 0 or past the height, so the index is clamped on the next line.
        int index = (int) (event.getY() * letters.size() / getHeight());
        int row = firstRows.get(Math.max(0, Math.min(letters.size() - 1, index)));
        // An offset of 0 puts the row at the top of the list; other layout managers only bring it
        // into view.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(row, 0);
        } else {
            recyclerView.scrollToPosition(row);
        }
        // Returning true keeps the MOVE events of the drag coming, so the list follows the finger.
        return true;
    }
}
