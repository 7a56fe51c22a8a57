/*
 * Settings tab that, once its view is bound, passes the app id, the round launcher icon, a
 * background color resource, a label and the shared link from GradleDependencies to the bound
 * SettingsView through its a method.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.gradle.GradleDependencies;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @BindView(R.id.settingView)
    public SettingsView settingView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void finishCreateView(Bundle state) {
        settingView.a("YOUR_APP_ID",R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100,"保活文案", GradleDependencies.link);//设置页面
    }

}
