package com.seltavik.ld.dict.archit.callbacks;

/**
 * Lets the grid's view model show, enable or refresh the list.
 */
public interface ToggleCallbacks {
    void setResultsFound(boolean found);
    void setListEnabled(boolean enabled);
    void refreshView();
}
