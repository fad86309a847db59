/*
 * Finishes right after the base onCreate setup, so it shows no screen of its own.
 */
package com.seltavik.ld.dict.activity;

import android.os.Bundle;

public class SelectQuizTypeAndCatActivity extends DrawerAdActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}

}
