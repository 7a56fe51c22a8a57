/*
 * Home-screen widget provider that shows a stored line of text over a stored background picture
 * and opens the splash screen when tapped. onEnabled and onDisabled keep the exitWidget preference
 * true while at least one instance of this widget is placed. onUpdate redraws each instance it is
 * given through updateWidgetViews, which takes its content from the nowDesktopText and
 * nowDesktopSrc preferences rather than from the update call.
 */
package com.vr9.cv62.tvl.desktop;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;

public class ShiciWidgetProvider extends AppWidgetProvider {

    public String tag = "ShiciWidgetProvider";


    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        Log.d(tag, "onAppWidgetOptionsChanged");
    }


    @Override

    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.d(tag, "onDisabled");
        // The platform calls this when the last instance is removed, so the flag goes false only
        // at that point.
        PreferenceUtil.put("exitWidget", false);
    }

    @Override

    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.d(tag, "onEnabled");
        // Called when the first instance is placed, not again for later ones.
        PreferenceUtil.put("exitWidget", true);
    }

    @Override

    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.d(tag, "onReceive : action = " + intent.getAction());
    }

    @Override

    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.d(tag, "onUpdate");

        /**

         * 在这里面添加循环 是因为：第一个桌面插件显示后，创建第二个桌面插件 appWidgetIds是包含了两个值，即显示了几个桌面插件就有几个ID

         */

        int counter = appWidgetIds.length;
        for (int i = 0; i < counter; i++) {
            int appWidgetId = appWidgetIds[i];
            Log.i(tag, "appWidgetId1 = " + appWidgetId);
            // Each pass overwrites the same key, so after the loop it holds the last id in the
            // array; for example, ids {12, 15} leave 15.
            PreferenceUtil.put("appWidgetId", appWidgetId);
            updateWidgetViews(context, appWidgetManager, appWidgetId);
        }
        Log.i(tag, "counter = " + counter);
    }


    /**
     * Builds a fresh RemoteViews for one instance and pushes it with updateAppWidget, replacing
     * what that instance showed. The click PendingIntent uses request code 0 and the same intent
     * each time, so all instances share one matching PendingIntent to the splash screen.
     */
    public final void updateWidgetViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        // 获取 AppWidget 对应的视图
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_shici);

        // 设置 RemoteViews 值
        mRemoteViews.setTextViewText(R.id.tvEpi, PreferenceUtil.getString("nowDesktopText", ""));


        ApplicationInfo appInfo = context.getApplicationInfo();

        // The stored value picks a mipmap by name: a stored 3 gives icon_widget_3, which
        // getIdentifier resolves against this package.
        String nowDesktopSrc = "icon_widget_" + PreferenceUtil.getString("nowDesktopSrc", "");
        // A stored -1 skips the name lookup and shows the launcher icon instead.
        if (!PreferenceUtil.getString("nowDesktopSrc", "").equals("-1")){



            mRemoteViews.setImageViewResource(R.id.iv_widget_bg, context.getResources().getIdentifier(nowDesktopSrc,
                    "mipmap", appInfo.packageName));
        }else {

            mRemoteViews.setImageViewResource(R.id.iv_widget_bg, R.mipmap.ic_launcher);
        }



        //当触发操作时，设置手动启动activity
        Intent intent = new Intent(context, SplashActivity.class);

        //设置一个 延期执行的意图
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        // 为 root_layout 控件绑定点击事件
        mRemoteViews.setOnClickPendingIntent(R.id.rlContent, pendingIntent);

        // 使用appWidgetManager 更新应用程序小部件
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews);
    }
}
