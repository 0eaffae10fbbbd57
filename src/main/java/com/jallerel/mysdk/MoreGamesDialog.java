/*
 * Full-screen list of promoted games: onCreate points the dialog at the shared SDK.moreiconImage
 * list and binds it to a ListView through GameAdapater. Each row shows a cached icon, a title and
 * a description. Tapping a row opens the entry's url and logs the click under the row's title.
 */
package com.jallerel.mysdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

 public class MoreGamesDialog extends Dialog{
    ArrayList<SDK.AppData> moreiconImage = new ArrayList<SDK.AppData>();
    ListView gameList;
    GameAdapater adapter;
    Context mContext;
    public MoreGamesDialog(Context context) {
        super(context, R.style.dialog_splash);
        mContext = context;
    }
      
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_moregames_activity);
        gameList = findViewById(R.id.gamelist);
        // From here the field refers to the shared SDK list, so the adapter counts and reads
        // whatever that list holds.
        moreiconImage = SDK.moreiconImage;
        adapter = new GameAdapater();
        gameList.setAdapter(adapter);
        MobclickAgent.onEvent(mContext, "show_More");
    }
    
    public class GameAdapater extends BaseAdapter {

        @Override
        public int getCount() {
            return moreiconImage.size();
        }

        @Override
        public Object getItem(int position) {
            return moreiconImage.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they do not follow an entry if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored. Each row therefore
            // gets its own holder, which the click listener below captures.
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_more_listitem, null);
            
            GameHolder app = new GameHolder();
            
            app.icon = view.findViewById(R.id.appIcon);
            app.appname = view.findViewById(R.id.appName);
            app.appdesc = view.findViewById(R.id.appDesc);
            
            SDK.AppData info = moreiconImage.get(position);
            // A null entry leaves the row blank, and a click on it opens nothing.
            if(info != null){
                app.appname.setText(info.title);
                app.appurl = info.url;
                // Icons are keyed by IMAGE_PRE plus the hash of the icon path, not the full-image
                // path.
                Bitmap cachedImage = SDK.getBitMap(SDK.IMAGE_PRE+info.icon.hashCode());
                app.icon.setImageBitmap(cachedImage);
                app.appdesc.setText(info.desc);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(app.appurl != null && !app.appurl.equals("")){
                        // The logged label is the title shown in the row, turned into a String by
                        // the concatenation.
                        MobclickAgent.onEvent(mContext, "click_more_icon", app.appname.getText()+"");
                        Intent intent = new Intent();  
                        intent.setData(Uri.parse(app.appurl));  
                        intent.setAction(Intent.ACTION_VIEW);  
                        mContext.startActivity(intent);
                    }
                }
            });
            return view;
        }
        
        class GameHolder{
            public TextView appname;
            public ImageView icon;
            public TextView appdesc;
            public String appurl;
        }
    }
}
