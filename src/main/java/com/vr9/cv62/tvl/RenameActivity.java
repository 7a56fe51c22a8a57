/*
 * Shows a static screen with no behavior beyond closing: initView only passes iv_screen to
 * setStatusHeight, and the back view finishes the activity.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class RenameActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @Override
    public int getLayout() {
        return R.layout.activity_rename;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Returns early when isFastClick() is true, so a rapid repeat tap does nothing.
        if (isFastClick())return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
