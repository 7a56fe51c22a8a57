/*
 * Plain stand-in for the maker's settings screen (not served by any registry): a SettingsView
 * with the values it is started with.
 */
package com.bafenyi.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;

public class SettingActivity extends Activity {

    public static void startActivity(Context context, String appId, int iconRes, int colorRes, String text, String link) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("appId", appId);
        intent.putExtra("iconRes", iconRes);
        intent.putExtra("colorRes", colorRes);
        intent.putExtra("text", text);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        SettingsView settingsView = new SettingsView(this);
        settingsView.a(intent.getStringExtra("appId"), intent.getIntExtra("iconRes", 0), intent.getIntExtra("colorRes", 0),
                intent.getStringExtra("text"), intent.getStringExtra("link"));
        ScrollView scrollView = new ScrollView(this);
        scrollView.setFitsSystemWindows(true);
        scrollView.addView(settingsView);
        setContentView(scrollView);
    }
}
