/*
 * Holds one selectable option with a label, a count and a selection state.
 */
package com.seltavik.ld.dict.archit.model;

public class ChoiceItem {
    public String label;
    public int count;
    /**
     * This is a boxed Boolean, so getSelected can return null if null is set. count stays 0 unless
     * it is written directly.
     */
    public Boolean selected = false;

    public ChoiceItem(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
