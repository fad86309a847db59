/*
 * Finishes right after onCreate, so launching it shows no screen of its own.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

public class QuickGuideActivity extends DrawerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
