/*
 * CalculatorsListActivity implements this by enabling or disabling its recycler view.
 */
package com.seltavik.ld.dict.archit.callbacks;

public interface EnabledCallbacks {
    void setEnabled(boolean enabled);
}
