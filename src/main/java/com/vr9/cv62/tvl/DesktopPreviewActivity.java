/*
 * Previews one desktop widget theme and applies it. initView reads the OfficialData passed in by
 * the theme list. showPreview fills the mock widget with that record's text and with background
 * images found from its src. Tapping apply saves the theme to preferences and the database, posts
 * an event, then asks the launcher to pin the widget when the platform supports it. widgetAdded is
 * set on the pin request and cleared 300 ms later, so onResume shows a confirmation only if the
 * activity resumes within that window.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bumptech.glide.Glide;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.desktop.ShiciWidgetProvider;

import app.util.MessageUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

@SuppressLint("NonConstantResourceId")
public class DesktopPreviewActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_apply)
    public TextView tv_apply;

    @BindView(R.id.cl_widget_bg)
    public ConstraintLayout cl_widget_bg;
    @BindView(R.id.tv_widget)
    public TextView tv_widget;

    @BindView(R.id.iv_bottom)
    public ImageView iv_bottom;

    /**
     * Theme record taken from the intent; showPreview finishes the activity when it is null.
     */
    public OfficialData official;
    public String themeText = "";
    public String themeSrc = "";
    public int widgetBgIconRes;
    public int widgetBgImageRes;

    /**
     * True only between a pin request and the run of clearAddedFlag 300 ms later; onResume reads
     * it.
     */
    public boolean widgetAdded;
    public boolean pinSupported;
    /**
     * Set when the tapped theme had not been applied before; it is sent with the event posted on
     * apply.
     */
    public boolean newlyApplied;

    /**
     * Built while the activity is constructed, so clearAddedFlag runs on the main thread.
     */
    public Handler handler = new Handler();

    public Runnable clearAddedFlag = new Runnable() {
        @Override
        public void run() {
            widgetAdded = false;
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_apply);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // Null when the extra is absent, in which case showPreview finishes the activity.
        official = (OfficialData) intent.getSerializableExtra("officialData");
        showPreview();

        // Computed once here; the apply click reuses it to choose between pinning and a plain
        // message.
        pinSupported = isPinWidgetSupported();

        if (!pinSupported) {
            tv_apply.setText("添加桌面组件");
        }
    }

    public final boolean isPinWidgetSupported() {
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        if (manager == null) {
            return false;
        }
        // requestPinAppWidget exists only from API 26 (O), so older devices always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return manager.isRequestPinAppWidgetSupported();
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only true if the activity resumes within 300 ms of a pin request, since clearAddedFlag
        // resets it after that.
        if (widgetAdded) {
            Log.e("DesktopPreviewActivity", "说明没弹窗");
            MessageUtil.show(this, "已添加至桌面组件库");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_apply})
    public void onViewClicked(View v) {
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply:
                PreferenceUtil.put("nowDesktopText", themeText);
                PreferenceUtil.put("nowDesktopSrc", themeSrc);

                // Checked before setApply(true), so the flag reflects the state before this tap.
                if (!official.getApply()) {
                    newlyApplied = true;
                }
                official.setApply(true);
                official.setApplyTime(System.currentTimeMillis());
                // Writes the changed fields back to every stored row whose nameId matches this
                // record.
                official.updateAll("nameId = ?", official.getNameId());
                postEventBus(5, newlyApplied);

                if (pinSupported) {
                    AppWidgetManager manager = AppWidgetManager.getInstance(this);
                    ComponentName provider = new ComponentName(this, ShiciWidgetProvider.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Set before the request so that an onResume during the next 300 ms sees
                        // it.
                        widgetAdded = true;

                        Intent pinned = new Intent(this, ShiciWidgetProvider.class);
                        pinned.setAction("com.vr9.cv62.tvl.desktop.ACTION_SUCCESS");
                        // Request code 123 with FLAG_UPDATE_CURRENT reuses one PendingIntent
                        // across taps; the platform sends this broadcast to ShiciWidgetProvider
                        // once the widget is pinned.
                        PendingIntent success = PendingIntent.getBroadcast(this, 123, pinned, PendingIntent.FLAG_UPDATE_CURRENT);
                        manager.requestPinAppWidget(provider, null, success);

                        // 300ms 后清除已添加标记
                        handler.removeCallbacks(clearAddedFlag);
                        // The runnable is removed before it is posted again, so a repeated tap
                        // restarts the 300 ms window and an earlier post cannot clear the flag
                        // sooner.
                        handler.postDelayed(clearAddedFlag, 300);
                    }
                } else {
                    // Without pin support the theme is still saved and the event posted; only the
                    // message is shown.
                    MessageUtil.show(this, "已添加至桌面组件库");
                }
                break;
        }
    }

    /**
     * 展示应用后的组件
     */
    public final void showPreview() {
        if (official == null) {
            finish();
            return;
        }
        themeText = official.getText();
        themeSrc = official.getSrc();
        official.getClasses();

        ApplicationInfo info = getApplicationInfo();
        // Names are built from src: src "x" gives icon_widget_x and icon_widget_bg_x.
        // getIdentifier returns 0 when no such mipmap exists.
        widgetBgIconRes = getResources().getIdentifier("icon_widget_" + themeSrc, "mipmap", info.packageName);
        widgetBgImageRes = getResources().getIdentifier("icon_widget_bg_" + themeSrc, "mipmap", info.packageName);

        // A resource id of 0 clears the background instead of setting one.
        cl_widget_bg.setBackgroundResource(widgetBgIconRes);
        tv_widget.setText(themeText);
        // Blur radius 25 with sampling 3, so the image is scaled down by 3 before blurring.
        Glide.with(this)
                .load(widgetBgImageRes)
                .transform(new BlurTransformation(25, 3))
                .into(iv_bottom);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_desktop_preview;
    }

}
