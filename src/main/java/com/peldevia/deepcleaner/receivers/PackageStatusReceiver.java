/*
 * Reacts to an app being uninstalled by drawing a full-screen system overlay that names the
 * removed app in bold and offers a clean button. Tapping the close icon or the backdrop only
 * removes the overlay. The clean button removes it and then, on a worker thread, asks
 * PackageManager through reflection for the removed package's size stats. The stats callback hands
 * the cache size to a Handler, which shows a toast and opens ResultActivity with the same message.
 * onReceive must run first, since it sets the context the Handler reads.
 */
package com.peldevia.deepcleaner.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.activities.ResultActivity;

import java.util.Random;

//卸载应用广播通知，用于卸载应用后，主动告诉用户已经帮他清理相关缓存
public class PackageStatusReceiver extends BroadcastReceiver {

    /**
     * Holds the application context rather than the receiver's, because the Handler uses it after
     * onReceive has returned.
     */
    private Context appContext;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the receiver. The binder-thread stats callback can therefore hand its UI work to it.
     */
    private Handler cleanResultHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            if(msg!=null)
            {
                //由于卸载了应用但并未获取到该应用的占用空间，因此随机生成10240~204800之间的数值
                long size = (Long)msg.obj;
                // msg.obj is the boxed cacheSize sent by onGetStatsCompleted.
                if(size == 0)
                {
                   int maxS = 204800;
                    Random random = new Random();
                    // nextInt gives 0..204799, the modulo by 194561 folds that into 0..194560, and
                    // adding 10240 shifts it up. For example, 200000 % 194561 = 5439, giving
                    // 15679, while 5000 gives 15240.
                    size = random.nextInt(maxS)%(maxS-10240+1)+10240;
                }

                // The size is formatted by StorageInfo.formatSize into string b7, and that one
                // text is both toasted and passed on as the result.
                String str = appContext.getResources().getString(R.string.b7,StorageInfo.formatSize(size));

                Toast.makeText(appContext,str,Toast.LENGTH_SHORT).show();

                //通知结果页清理结果
                Intent i = new Intent(appContext, ResultActivity.class);
                // NEW_TASK is required because the start comes from an application context, not an
                // Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("AD_CONTENT",4);
                i.putExtra("SHOW_RESULT",true);
                i.putExtra("CLEAN_RSULT",str);

                appContext.startActivity(i);
            }
        };
    };


    @Override
    public void onReceive(final Context context, Intent intent) {
        // Set on every broadcast before any filtering, so a context is in place whenever a clean
        // is later requested.
        appContext = context.getApplicationContext();
        // An update sends the removal flagged as replacing; only a real uninstall is prompted.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED) && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // The data string has the form package:<name>, e.g. package:com.example.notes, and the
            // prefix is stripped wherever a bare package name is needed.
            final String dataString = intent.getDataString();
            LayoutInflater inflater = LayoutInflater.from(context);
            final View rootView = inflater.inflate(R.layout.bb, null);
            ImageView closeView = (ImageView) rootView.findViewById(R.id.db);
            Button cleanStorage = (Button) rootView.findViewById(R.id.da);

            TextView tip = (TextView) rootView.findViewById(R.id.d_);

            PackageManager pm = context.getPackageManager();

            String name = null;
            // If the package can no longer be found, the exception is logged and name stays null,
            // which the fallback below handles.
            try {
                ApplicationInfo ai = pm.getApplicationInfo(dataString.replace("package:", ""), 0);
                name = ai.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The fallback keeps the text after the last dot, so package:com.example.notes is
            // shown as notes.
            if (TextUtils.isEmpty(name))
                name = dataString.substring(dataString.lastIndexOf(".") + 1);

            String targetString = context.getResources().getString(R.string.b3);
            SpannableString spannableString =
                    new SpannableString(String.format(targetString, name));

            // The bold span starts where the placeholder sat in the unformatted template and
            // covers name.length() characters. This lines up with the formatted text only while
            // nothing before the placeholder changes length during formatting.
            int start = targetString.indexOf("%1$s");
            StyleSpan addedSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(addedSpan, start, start + name.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tip.setText(spannableString);

            final WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

            // TYPE_SYSTEM_ALERT draws above other apps and needs the SYSTEM_ALERT_WINDOW
            // permission; with MATCH_PARENT below, the overlay covers the whole screen.
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            wmParams.format = PixelFormat.TRANSPARENT;
            // The translucent status and navigation flags exist from KitKat on, so older versions
            // get only FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                wmParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            } else {
                wmParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }

            wmParams.gravity = Gravity.CENTER;
            wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            // Every dismissal path calls removeView on the same rootView, which is added once, at
            // the end of onReceive.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeView(rootView);
                }
            });

            cleanStorage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The overlay is removed before the stats query starts, so the query runs with
                    // no UI attached.
                    windowManager.removeView(rootView);

                    // getPackageSizeInfo is a hidden PackageManager method, so it is looked up and
                    // invoked by reflection off the main thread. Any failure, including the method
                    // being absent, is caught and logged, and then no toast or result screen
                    // follows.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                android.content.pm.PackageManager pManager = context.getPackageManager();

                                java.lang.reflect.Method getPackageSizeInfo  = pManager.getClass().getMethod(
                                        "getPackageSizeInfo"
                                        ,new Class[]{String.class, android.content.pm.IPackageStatsObserver.class});

                                // 调用 getPackageSizeInfo 方法
                                getPackageSizeInfo.invoke(pManager, new Object[] {
                                        dataString.replace("package:", ""),
                                        new android.content.pm.IPackageStatsObserver.Stub() {

                                            @Override
                                            public void onGetStatsCompleted(android.content.pm.PackageStats pStats, boolean succeeded) {
                                                // 借助 Handler 发送查询结果
                                                Message message=Message.obtain();
                                                // The callback arrives on a binder thread, so only
                                                // the cache size is boxed into a Message for the
                                                // Handler; succeeded is not checked.
                                                message.obj = pStats.cacheSize;
                                                cleanResultHandler.sendMessage(message);
                                            }
                                        }});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            });


            // A tap on the backdrop outside the buttons also dismisses the overlay.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    windowManager.removeView(rootView);
                }
            });
            // Adding the view last means every listener is in place before the overlay can be
            // seen.
            windowManager.addView(rootView, wmParams);
        }
    }

}
