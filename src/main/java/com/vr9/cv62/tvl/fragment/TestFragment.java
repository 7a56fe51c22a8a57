/*
 * Lets the user ask the launcher to pin a ShiciWidgetProvider widget, after storing a widget text
 * and a background key in preferences. Pinning is attempted only on Android 8.0 or later and only
 * when the launcher reports support; in every other case the code just logs whether the exitWidget
 * preference is set.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.desktop.ShiciWidgetProvider;

@SuppressLint("NonConstantResourceId")
public class TestFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.btn_desktop_module_change)
    public Button btn_desktop_module_change;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // The status-bar height is applied to iv_screen, and only the change button gets the
        // scale-on-touch effect.
        setStatusHeight(iv_screen);
        addScaleTouch(btn_desktop_module_change);
    }

    @OnClick({R.id.btn_desktop_module_change,R.id.btn_desktop_module})
    public void onViewClicked(View view) {
        // Ignores a tap that follows the previous one too quickly, so one press cannot send two
        // pin requests.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_desktop_module_change:

                break;
            case R.id.btn_desktop_module:
                // Both values are saved before pinning is requested; the background key is stored
                // as the string 0, not as a number.
                PreferenceUtil.put("widgetText","每一寸思念飘在空中，落成一朵花");
                PreferenceUtil.put("widgetBgString","0");
                AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(requireContext());
                ComponentName myProvider = new ComponentName(requireContext(), ShiciWidgetProvider.class);
                // isRequestPinAppWidgetSupported and requestPinAppWidget exist only from API 26,
                // so older devices must take the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    if (mAppWidgetManager.isRequestPinAppWidgetSupported()){
                        Log.e("TestFragment","支持");
                        // Null extras and a null success callback mean the app gets no notice here
                        // of whether the user accepted the widget.
                        mAppWidgetManager.requestPinAppWidget(myProvider,null,null);
                    }else {
                        Log.e("TestFragment","不支持");
                        // exitWidget defaults to false when it has never been stored, so the
                        // second log line appears on a fresh install.
                        if (PreferenceUtil.getBoolean("exitWidget",false)){
                            Log.e("TestFragment","存在");
                        }else {
                            Log.e("TestFragment","不存在");
                        }
                    }
                }else {
                    Log.e("TestFragment","版本低不支持");
                    if (PreferenceUtil.getBoolean("exitWidget",false)){
                        Log.e("TestFragment","存在2");
                    }else {
                        Log.e("TestFragment","不存在2");
                    }
                }
                break;

            default:
                break;
        }
    }
}
