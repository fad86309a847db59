// Stand-in for the Google consent SDK's ConsentInformation: answers "not in the EEA" unless a test
// sets otherwise through setRequestLocationInEeaOrUnknown.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static final ConsentInformation instance = new ConsentInformation();

    private boolean requestLocationInEeaOrUnknown;

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return requestLocationInEeaOrUnknown;
    }

    /** Test hook: not called by the app. */
    public void setRequestLocationInEeaOrUnknown(boolean inEeaOrUnknown) {
        requestLocationInEeaOrUnknown = inEeaOrUnknown;
    }
}
