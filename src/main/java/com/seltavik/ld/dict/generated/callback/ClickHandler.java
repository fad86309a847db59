package com.seltavik.ld.dict.generated.callback;

import android.view.View;

/**
 * A binding's click listener for one source view: it hands each click to the binding with the id
 * that the binding gave that view.
 */
public final class ClickHandler implements View.OnClickListener {
    private final ClickCallback callback;
    private final int sourceId;

    /**
     * sourceId goes back unchanged with every click, so one callback can tell several views apart.
     */
    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId, view);
    }

    public interface ClickCallback {
        void handleClick(int sourceId, View view);
    }
}
