/*
 * A started, unbound Service that checks every minute how many whole days have passed since the
 * stored prompt time. Once that count reaches DAYS at the current step, it advances the step,
 * stores the new time and posts a notification that opens MainActivity. The step and time live in
 * the shared preferences file Settings.FILE_NAME. For example, the steps wait 2, 2, 4 and 4 days,
 * and then stay on the last step, so a prompt follows every 4 days.
 */
package com.welladex.additionmaster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationService extends Service {
	public static boolean has_start=false;
	public static final String PROMPT_TIME = "prompt_time";
	public static final String PROMPT_DAY = "prompt_day";
	public static final int DAYS[]={2,2,4,4};
	
	SharedPreferences sharedPreferences;
	Editor editor;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int ret = super.onStartCommand(intent, flags, startId);
		has_start=true;
		sharedPreferences = getSharedPreferences(Settings.FILE_NAME, Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		
		// Each call to onStartCommand creates and schedules its own Timer.
		Timer timer = new Timer();
		TimerTask timerTask = new TimerTask(){
			@Override
			public void run() {
				long now = System.currentTimeMillis();
				long lasttime=sharedPreferences.getLong(PROMPT_TIME, 0);
				// If no time is stored yet, the current time is recorded, so the day count starts
				// now.
				if(lasttime==0){
					lasttime=now;
					editor.putLong(PROMPT_TIME,now);
					editor.commit();
				}
				// Integer division floors the result, so 47 elapsed hours count as 1 day.
				int days= (int) ((now-lasttime)/(1000*3600*24));
				int order=sharedPreferences.getInt(PROMPT_DAY, 0);
				if(order<0){
					order=0;
					editor.putLong(PROMPT_TIME,now);
					editor.commit();
				}
				
				if(days>=DAYS[order]){
					order++;
					// Caps the step at the last index, so the final threshold repeats from then
					// on.
					if(order>DAYS.length-1){
						order=DAYS.length-1;
					}
					
					editor.putInt(PROMPT_DAY,order);
					editor.putLong(PROMPT_TIME,now);
					editor.commit();
					addNotificaction();
				}
			}
			
		};

		// The first run happens immediately, then every 60000 ms.
		timer.schedule(timerTask, new Date(), 1000*60);//1分钟执行一次
		return ret;
	}
	
	private void addNotificaction(){
		NotificationManager nm = (NotificationManager) getSystemService(
				NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "Math Master!";
		notification.defaults = Notification.DEFAULT_SOUND;
		notification.audioStreamType = -1;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		Intent i = new Intent(this, MainActivity.class);
		PendingIntent intent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT);
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.custom);
		
		notification.contentView = contentView;
		notification.contentIntent = intent;
		// Because the id is fixed at 1, a later prompt replaces any earlier one still showing.
		nm.notify(1, notification);
	}
	


}
