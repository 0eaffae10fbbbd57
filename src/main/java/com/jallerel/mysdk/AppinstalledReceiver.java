/*
 * Handles install-notification broadcasts that carry from_package and target_package extras, and
 * keeps per-package flags in the "mysdk_recored" preferences. When the target is this app, it
 * records a one-time notice and then either sends an analytics event or marks the notice as
 * pending. For any other target, it flags that target and rebroadcasts with this app as the
 * sender.
 */
package com.jallerel.mysdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.analytics.MobclickAgent;

public class AppinstalledReceiver extends BroadcastReceiver{
  	SharedPreferences sharedPreferences;
  	String packageName = "";
	@Override
	public void onReceive(Context context, Intent intent) {
		sharedPreferences = context.getSharedPreferences("mysdk_recored", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		packageName = context.getPackageName();
		String fromPackage = intent.getStringExtra("from_package");
		String targetPackage = intent.getStringExtra("target_package");
		// Broadcasts whose sender is this app are dropped, so the relay sent below is not handled
		// again here.
		if(fromPackage != null && targetPackage != null && !packageName.equals(fromPackage)){
			// A target already flagged true is ignored, so each other target is relayed at most
			// once.
			if(!sharedPreferences.getBoolean(targetPackage, false)){
				if(targetPackage.equals(packageName)){
					if(!sharedPreferences.getBoolean("receive_notify", false)){
					    editor.putBoolean("receive_notify", true);
					    editor.commit();
					    
                        if(SDK.isMobAgentEnable){
                            MobclickAgent.onEvent(context,"apk_installed",context.getResources().getString(R.string.app_name));
                        }else{
                            editor.putBoolean("pending_notify", true);
                            editor.commit();
                        }
                    }
				}else{
					editor.putBoolean(targetPackage, true);
				    editor.commit();
				    
				    Intent in = new Intent("com.jallerel.appinstalled");
				    in.putExtra("from_package", packageName);
				    in.putExtra("target_package", targetPackage);
				    context.sendBroadcast(in);
				}
			}
		}
	}

}
