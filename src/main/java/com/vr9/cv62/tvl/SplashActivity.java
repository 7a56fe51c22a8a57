package com.vr9.cv62.tvl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vr9.cv62.tvl.application.App;

/**
 * Launcher entry: marks a launch from a reminder notification (App.launchType = 1), then opens
 * MainActivity.
 */
public class SplashActivity extends Activity {

    public static final String FROM_NOTIFY = "fromNotify";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(FROM_NOTIFY, false)) {
            App.launchType = 1;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
