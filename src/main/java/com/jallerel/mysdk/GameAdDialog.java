/*
 * Half-screen banner ad whose image list is chosen by the orientation given to the constructor:
 * portrait draws from SDK.halfImageV and landscape from SDK.halfImageH. onCreate picks a random
 * entry, shows it with an entry animation and logs the show; tapping the image opens its url.
 * closeDialog plays an exit animation and only dismisses and recycles the bitmap when that
 * animation ends.
 */
package com.jallerel.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

public class GameAdDialog extends Dialog{
	private Context mContext;
	private View mGameAd; 
	private Bitmap bitmap;
	private int mOrientation;
	String url = "";
	String apkTitle = "";
	/**
	 * The orientation is fixed here and is not read from the current configuration; only the
	 * portrait and landscape constants select an image list.
	 */
	public GameAdDialog(Context context,int orientation) {
		super(context, R.style.dialog_splash);
		mContext = context;
		mOrientation = orientation;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_ad);
		mGameAd = findViewById(R.id.gamead);
		ImageView adimg = findViewById(R.id.adimg); 

		// Any other orientation value loads nothing: the image stays empty, apkTitle stays "" so
		// no show event is logged, and taps open nothing.
		switch (mOrientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			int index = SDK.random(SDK.halfImageV.size());
			bitmap = SDK.getBitMap(SDK.IMAGE_PRE+SDK.halfImageV.get(index).imgpath.hashCode());
			adimg.setImageBitmap(bitmap);
			url = SDK.halfImageV.get(index).url;
			apkTitle = SDK.halfImageV.get(index).title;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			int index0 = SDK.random(SDK.halfImageH.size());
			bitmap = SDK.getBitMap(SDK.IMAGE_PRE+SDK.halfImageH.get(index0).imgpath.hashCode());
			adimg.setImageBitmap(bitmap);
			url = SDK.halfImageH.get(index0).url;
			apkTitle = SDK.halfImageH.get(index0).title;
			break;
		}
		
		if(!apkTitle.equals("")){
			MobclickAgent.onEvent(mContext, "show_half_banner", apkTitle);
		}
		
		adimg.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(!url.equals("")){
					MobclickAgent.onEvent(mContext, "click_half_banner", apkTitle);
					Intent intent = new Intent();  
				    intent.setData(Uri.parse(url));  
				    intent.setAction(Intent.ACTION_VIEW);  
				    mContext.startActivity(intent);
				}
			}
		});
		ImageView close = findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDialog();
			}
		});
		GameAdInAnimation animation = new GameAdInAnimation();  
		mGameAd.startAnimation(animation);
	}

	@Override
	public void onBackPressed() {
		closeDialog();
	}

	public void closeDialog(){
		GameAdOutAnimation animation = new GameAdOutAnimation();
		animation.setAnimationListener(new Animation.AnimationListener() {
	        public void onAnimationStart(Animation animation) {
	    		
	        }
	        public void onAnimationRepeat(Animation animation) {
	        	
	        }
	        public void onAnimationEnd(Animation animation) {
	        	// Dismiss and recycle wait for the animation to end, so the bitmap is still drawn
	        	// while the banner animates out.
	        	dismiss();
	            if(bitmap != null){
	            	bitmap.recycle();
	            	bitmap = null;
	            }
	        } 
	    }); 
		mGameAd.startAnimation(animation);
	}
}
