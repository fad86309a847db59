package com.seltavik.ld.dict.listener;

import android.view.View;

/**
 * A tap on a row or cell of the list adapters.
 */
public interface OnItemClickListener {
    /**
     * position is the adapter position of the tapped row or cell.
     */
    void onItemClick(View view, int position);
}
