/*
 * Plain exit confirmation that is built entirely in the constructor. No dismisses. Yes dismisses,
 * fires the analytics kill hook and then the OnExitListener. More opens MoreGamesDialog when icons
 * exist.
 */
package com.jallerel.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

public class KingExitDialog extends Dialog {
	public Button yes;
	public Button no;
	public Button more;
	Context mContext;
	SDK mSdk;
	OnExitListener mListener;

	public KingExitDialog(Context context, SDK sdk,OnExitListener listener) {
		super(context, R.style.customized_dialog);
		this.mContext = context;
		this.mSdk = sdk;
		this.mListener = listener;
		// The content is set in the constructor, not in onCreate, so the buttons exist as soon as
		// the dialog is built. getView has to run before setCommonListener, which attaches
		// listeners to those fields.
		setContentView(R.layout.banner_exit_dialog);
		getView();
		setCommonListener();
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	private void setCommonListener() {
		no.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				KingExitDialog.this.dismiss();
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				KingExitDialog.this.dismiss();
				MobclickAgent.onKillProcess(mContext);
                if(mListener != null){
                    mListener.onExitEvent();
               }
			}
		});
		more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			        if(SDK.moreiconImage.size()>0){
			            MoreGamesDialog dialog = new MoreGamesDialog(mContext);
			            dialog.show();
			        }
			}
		});
	}

	private void getView() {
		yes = findViewById(R.id.yes);
		no = findViewById(R.id.no);
		more = findViewById(R.id.more);

	}
}
