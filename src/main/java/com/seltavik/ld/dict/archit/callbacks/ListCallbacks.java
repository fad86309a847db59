package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.WordDetail;

/**
 * Binds one word detail to the host.
 */
public interface ListCallbacks {
    void setViewModel(WordDetail word);
    void clear();
}
