/*
 * Declares host operations: toggling a loading state and handing out InAppBilling,
 * PremiumViewModel and ClueViewModel objects.
 */
package com.seltavik.ld.dict.archit.callbacks;

import com.seltavik.ld.dict.archit.model.InAppBilling;
import com.seltavik.ld.dict.archit.viewmodel.PremiumViewModel;
import com.seltavik.ld.dict.archit.viewmodel.ClueViewModel;

public interface ArchitHostCallbacks {
    void setLoading(boolean loading);
    InAppBilling getTopCache();
    PremiumViewModel getPageState();
    ClueViewModel getHeader();
}
