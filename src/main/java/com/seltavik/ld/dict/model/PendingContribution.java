package com.seltavik.ld.dict.model;

/**
 * A word contribution waiting to be sent (pending_contribution row).
 */
public class PendingContribution {
    /**
     * id is the row id that removePendingContribution takes.
     */
    public int id;
    public String name, payload;

    public String getName() {
        return name;
    }
}
