/*
 * Exit dialog that shows one randomly chosen SDK.fullImage entry with a random tagline, and routes
 * the clicks. Yes closes and hands the exit to the OnExitListener, and no just closes. More opens
 * MoreGamesDialog, and the banner or the optional get-it button opens the entry's url. The entry's
 * bitmap lives from onCreate until closeDialog recycles it.
 */
package com.jallerel.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class FullExitDialog extends Dialog implements View.OnClickListener{
	String url;
	String apkTitle;
	Bitmap image;
	Context mContext;
	SDK mSdk;
	OnExitListener mListener;
	
	public FullExitDialog(Context context, SDK sdk, OnExitListener listener) {
		super(context, R.style.dialog_splash);
		mContext = context;
		mSdk=sdk;
		mListener=listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.full_exit_dialog);
		
		 Button yes = findViewById(R.id.yes);
			Button no = findViewById(R.id.no);
			Button more = findViewById(R.id.more);
			Button getit = findViewById(R.id.getit);
			ImageView imgbanner = findViewById(R.id.img);
			TextView featured_content = findViewById(R.id.featured_content);
	        if(featured_content != null){
	        	// Values 0 to 2 each pick a tagline; any other value leaves the layout's own text.
	        	switch (SDK.random(3)) {
				case 0:
					featured_content.setText("Come on,play with your friends!!");
					break;
				case 1:
					featured_content.setText("Wow,can you break the record?");
					break;
				case 2:
					featured_content.setText("Oh,Your friends break a new record!!");
					break;
				}
	        }
			
			int index = SDK.random(SDK.fullImage.size());
			apkTitle = SDK.fullImage.get(index).title;
			// The bitmap is looked up under IMAGE_PRE plus the hash of imgpath, the same key
			// scheme the other dialogs pass to SDK.getBitMap.
			image = SDK.getBitMap(SDK.IMAGE_PRE+SDK.fullImage.get(index).imgpath.hashCode());
			url = SDK.fullImage.get(index).url;
			imgbanner.setImageBitmap(image);
			
			View img = findViewById(R.id.fullbanner);

	        yes.setOnClickListener(this);
	        no.setOnClickListener(this);
	        more.setOnClickListener(this);
	        
	        MobclickAgent.onEvent(mContext, "show_full_exit_dialog", apkTitle);
	        
	        // The get-it button may be absent from the layout, so it is wired only when found,
	        // while yes, no and more are used without a check.
	        if(getit != null){
	        	getit.setOnClickListener(this);
	        }
	        img.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
	    closeDialog();
	}
	
	public void closeDialog(){
		// Recycling comes before dismiss and the field is then nulled, so a second close skips the
		// recycle.
		if(image != null){
			image.recycle();
			image = null;
		}
		dismiss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.yes) {
			 closeDialog();
			 // The analytics kill hook runs before the listener, so it has already run when the
			 // host starts exiting.
			 MobclickAgent.onKillProcess(mContext);
			 if(mListener != null){
				  mListener.onExitEvent();
			 }
		} else if (id == R.id.no) {
			 closeDialog();
		} else if (id == R.id.more) {
	        // With an empty icon list the more button does nothing.
	        if(SDK.moreiconImage.size()>0){
	            MoreGamesDialog dialog = new MoreGamesDialog(mContext);
	            dialog.show();
	        }
		} else if (id == R.id.fullbanner || id == R.id.getit) {
			MobclickAgent.onEvent(mContext, "full_exit_dialog_clickBanner", apkTitle);
            if(!url.equals("")){
                Intent intent = new Intent();  
                intent.setData(Uri.parse(url));  
                intent.setAction(Intent.ACTION_VIEW);  
                mContext.startActivity(intent);
            }
		}
	}
	



}
