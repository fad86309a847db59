/*
 * Adds nothing to DrawerAdActivity; its onCreate only defers to the base class.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;

import com.seltavik.ld.dict.activity.DrawerAdActivity;

public class TermsActivity extends DrawerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
