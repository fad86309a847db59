/*
 * Shows one image full screen over a transparent window and closes it with a shrink animation on
 * back or on a tap. The image name comes from the "imageurl" extra and is loaded against a fixed
 * storage base address through DrawerAdActivity.loadFlyerImage. When the app was not initialised,
 * the user goes through the splash instead.
 */
package com.seltavik.ld.dict.activity;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.binding.TouchImageBinding;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.palaeontology.R;

public class FullScreenViewActivity extends Activity {
    /**
     * getExtras returns null when the intent has no extras, so callers must pass at least the
     * "imageurl" extra.
     */
    private Bundle b;

    private float mViewPosX;
    private float mViewPosY;
    /**
     * The scale targets are never assigned, so they hold 0 and the close animation shrinks the
     * image to nothing.
     */
    private float mViewScaleX;
    private float mViewScaleY;

    private TouchImageBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Go back through the splash screen if the app was not initialised
		AppHelper.installCrashLogger();
		if(SplashActivity.launchState==0)
		{
			AppHelper.launchSplashIfNeeded(this);
			finish();
			return;
		}
		binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen_view);
		b = getIntent().getExtras();
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		// A missing "imageurl" becomes an empty string rather than null.
		DrawerAdActivity.loadFlyerImage(this, "https://storage.googleapis.com/example_bucket/", b.getString("imageurl", ""), binding.touchImage);
        
		RelativeLayout layout = findViewById(R.id.main_parent_layout);
        // Tapping the outer layout goes through onBackPressed, so a tap and the back key close the
        // screen the same way.
        layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
				
			}
		});
        
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the activity ends only when the animation ends.
		animateClose();
	}

	private void animateClose() {
		// If touchImage is null, nothing runs and the activity stays open.
		if (binding.touchImage != null) {
			// The pivot is set to the centre so scaling shrinks toward the middle; for example, a
			// 1000 by 600 px image pivots at 500, 300.
			binding.touchImage.setPivotX(binding.touchImage.getWidth() / 2);
			binding.touchImage.setPivotY(binding.touchImage.getHeight() / 2);
			
			// Translations are reset at once and animated to the same 0, so only the scale changes
			// over the 300 ms.
			mViewPosX = 0;
			mViewPosY = 0;
			binding.touchImage.setTranslationX(mViewPosX);
			binding.touchImage.setTranslationY(mViewPosY);

			binding.touchImage.animate()
					.setDuration(300)
					.scaleX(mViewScaleX)
					.scaleY(mViewScaleY)
					.translationX(mViewPosX)
					.translationY(mViewPosY)
					.setInterpolator(new AccelerateInterpolator())
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							FullScreenViewActivity.this.finish();
						}

						@Override
						public void onAnimationCancel(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {
						}
					});
		}
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		try{
			AppHelper.getInstance(this).onPause(this);
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}
	@Override
	protected void onStart() {
		super.onStart();
		try{
			AppHelper.getInstance(this).onResume(this);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	} 

}
