/*
 * Abstract full-screen splash activity that plays a sequence of drawables named splash_img_0,
 * splash_img_1 and so on, fading each in and out. When the sequence ends it hands control to the
 * subclass through onSplashStop. When the extension layer supports function 120, the activity
 * calls that function instead of playing the images. A later activity result then starts the image
 * sequence. Subclasses supply the background colour and decide what happens when the splash ends.
 */
package com.prirevia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

//启动动画
public abstract class GameSplashActivity extends Activity {
	
	private RelativeLayout splashLayout;
	private ImageView     splashImage;
    /**
     * Resource ids that startSplash collects in name order; showImage walks the list by index.
     */
    private List<Integer> splashImageIds = new ArrayList<Integer>();
    /**
     * Stops showImage from starting a second animation while one is still running.
     */
    private boolean       animating = false;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// Window features must be requested before any content view is set, which initViews does
		// later.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Log.d("BaseLib", "splashActivity onCreate");
		if(Extend.getInstance().isFunctionSupported(120)){
			Extend.getInstance().callFunction(this,120);
		}else{
			startSplash();
		}
	}
	

	public void startSplash(){
		// Without splash_img_0 there is nothing to show, so the splash ends at once.
		int img_res_id = getResources().getIdentifier("splash_img_" + 0, "drawable", getPackageName());
		if(img_res_id == 0){
			onSplashStop();
			return ;
		}
		int i = 0;
		// Probes consecutive names until one is missing. With splash_img_0 and splash_img_1
		// present, the list holds two ids; the lookup of splash_img_2 returns 0, which ends the
		// scan and starts the first image.
		while(true){
			 img_res_id = getResources().getIdentifier("splash_img_" + i, "drawable", getPackageName());
			 i++;
			 if(img_res_id != 0){
				 splashImageIds.add(img_res_id);
			 }else{
					initViews();
					showImage(0);
				 break;
			 }
		}		
	}
	
	public void stopSplash(){
		onSplashStop();
	}
	
	private void initViews() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		splashLayout.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 
		splashImage = new ImageView(this);
		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		splashLayout.addView(splashImage, imageParams);
		setContentView(splashLayout, layoutParam);
	}

	/**
	 * The fade-in runs from 0 to 500 ms and the fade-out from 1500 to 2000 ms, so each image stays
	 * fully visible for about one second of a two-second cycle.
	 */
	private static Animation createFadeAnimation() {
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setInterpolator(new DecelerateInterpolator());
		fadeIn.setDuration(500);

		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setStartOffset(1500);
		fadeOut.setDuration(500);

		AnimationSet animation = new AnimationSet(false);
		animation.addAnimation(fadeIn);
		animation.addAnimation(fadeOut);
		
		return animation;
	}
	
	private void showImage(final int index) {
        // Running past the last index ends the splash; with two images, showImage(2) calls
        // onSplashStop.
        if(splashImageIds.size() <= index){
            onSplashStop();
            return;
        }
		if(animating){
		    return;
		}

        animating = true;
		splashImage.setImageResource(splashImageIds.get(index));
        
        Animation anima = createFadeAnimation();
        anima.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
				
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The layout is hidden and the flag cleared before recursing, so the next image
				// starts its own fade from invisible and is not blocked by the guard.
				splashLayout.setVisibility(View.INVISIBLE);
	            animating = false;
	            showImage(index+1);
			}
		});

		splashLayout.startAnimation(anima);
		splashLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	/**
	 * Builds the same view tree as initViews and immediately starts the first image.
	 */
	private void initViewsAndShow() {
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundColor(getBackgroundColor());
		splashLayout.setVisibility(View.INVISIBLE);

		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT); 
		splashImage = new ImageView(this);
		splashImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		
		RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		splashLayout.addView(splashImage, imageParams);
		setContentView(splashLayout, layoutParam);
		showImage(0);
	}
	
	public abstract int getBackgroundColor();
	public abstract void onSplashStop();


	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
	    super.onActivityResult(requestCode, resultCode, data);  
	    // Every returning activity result runs the resource scan and image sequence again.
	    startSplash();
	}  
	
	}
