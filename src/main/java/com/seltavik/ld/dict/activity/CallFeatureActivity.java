/*
 * Immediately opens PlayersGridActivity with pagename "Home Page" and finishes itself, so this
 * screen never stays in the back stack.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

public class CallFeatureActivity extends DrawerAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = new Intent(CallFeatureActivity.this,PlayersGridActivity.class);
        i.putExtra("pagename","Home Page");
        startActivity(i);
        finish();
    }
}
