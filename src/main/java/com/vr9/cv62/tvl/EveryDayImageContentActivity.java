/*
 * Shows one image entry passed by the caller: initView copies the src resource id, title and text
 * from the intent extras into the views, and the back button closes the activity.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class EveryDayImageContentActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_text)
    public TextView tv_text;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        Intent intent = getIntent();
        // With no intent the views keep whatever the layout defines.
        if (intent != null) {
            // Defaults to 0 when absent, and setImageResource(0) leaves the view without an image.
            int src = intent.getIntExtra("src", 0);
            String text = intent.getStringExtra("text");
            String title = intent.getStringExtra("title");
            iv_src.setImageResource(src);
            tv_title.setText(title);
            tv_text.setText(text);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_every_day_image_content;
    }
}
