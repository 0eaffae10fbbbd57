/*
 * Start-up splash ad: onCreate picks a random SDK.fullImage entry, logs it, loads its cached
 * bitmap, rotates it in landscape and shows it. It then arms a Timer that closes the dialog after
 * the entry's duration. Tapping the image opens its url, and the close button or the back key
 * close at once. If no bitmap is available the dialog closes right away, so a timer exists only
 * while an image is shown.
 */
package com.jallerel.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

public class FullStartDialog extends Dialog{
    Context mContext;
    String apkTitle = "";
    Timer timer;
    private String url = "";
    /**
     * Default of 5000 ms, replaced by the entry's duration whenever the list has entries.
     */
    private int duration = 5*1000;
    Bitmap bitmap ;

    public FullStartDialog(Context context) {
        super(context, R.style.dialog_splash);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_banner);
        ImageView close = findViewById(R.id.close);
        ImageView fullimg = findViewById(R.id.fullimg);
        if(SDK.fullImage.size() > 0){
            int index = SDK.random(SDK.fullImage.size());
            apkTitle = SDK.fullImage.get(index).title;
            MobclickAgent.onEvent(mContext, "show_start_ad", apkTitle);
            url = SDK.fullImage.get(index).url;
            bitmap = SDK.getBitMap(SDK.IMAGE_PRE+SDK.fullImage.get(index).imgpath.hashCode());

            //横屏时将图片旋转90度
            if(bitmap != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

                Matrix matrix = new Matrix();
                // The rotation is about the bitmap's center; createBitmap with this matrix yields
                // a bitmap with width and height swapped.
                matrix.setRotate(90,bitmap.getWidth()/2f,bitmap.getHeight()/2f);
                // If memory runs out, the unrotated bitmap is kept and still shown.
                try {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
                } catch (OutOfMemoryError ex) {

                }
            }



            if(bitmap != null){
                fullimg.setImageBitmap(bitmap);
            }
            // The entry's duration is in seconds and is truncated to whole milliseconds, so 2.5
            // becomes 2500.
            duration = (int)(SDK.fullImage.get(index).duration*1000);
        }
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        fullimg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!url.equals("")){
                    MobclickAgent.onEvent(mContext, "click_start_ad", apkTitle);
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    intent.setAction(Intent.ACTION_VIEW);
                    mContext.startActivity(intent);
                }
            }
        });

        if(bitmap != null){
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer's own thread: the close goes to the UI thread, so the
                    // bitmap is recycled only once the dialog is gone.
                    fullimg.post(new Runnable() {
                        @Override
                        public void run() {
                            closeDialog();
                        }
                    });
                }
            };
            timer.schedule(timerTask, duration);
        }else{
            // The timer is still null on this path, so closing only dismisses; there is no bitmap
            // to recycle.
            closeDialog();
        }
    }

    @Override
    public void onBackPressed() {
        closeDialog();
    }


    public void closeDialog(){
        // Cancelling the timer keeps a pending auto-close from posting after a manual close, and
        // nulling the bitmap makes a repeat call skip the recycle.
        dismiss();
        if(timer != null){
            timer.cancel();
        }
        if(bitmap != null){
            bitmap.recycle();
            bitmap = null;
        }
    }
}
