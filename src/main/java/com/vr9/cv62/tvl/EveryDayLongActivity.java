/*
 * Shows one drawable resource as a tall preview image, sized by a width:height ratio passed in the
 * launching intent. initView reads the "width", "height" and "src" extras and passes them to
 * showPreviewImage. showPreviewImage sets the ConstraintLayout dimension ratio on iv_src. For very
 * tall images on systems older than Android 8.0, it decodes the bitmap and scales it so its height
 * stays within getMaxBitmapSize; otherwise it sets the resource directly. The back view finishes
 * the activity.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.shared.module.core.util.CommonUtil;

@SuppressLint("NonConstantResourceId")
public class EveryDayLongActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @Override
    public int getLayout() {
        return R.layout.activity_every_day_long;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // Each missing extra falls back to 0, so width, height and src are all 0 when the intent
        // carries none of them.
        if (getIntent()!=null){
            int width = getIntent().getIntExtra("width", 0);
            int height = getIntent().getIntExtra("height", 0);
            int src = getIntent().getIntExtra("src", 0);
            showPreviewImage(width, height, src);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Returns early when isFastClick() is true, so only the first of a burst of taps reaches
        // the switch.
        if (isFastClick())return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    public final void showPreviewImage(int width, int height, int src)  {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_src.getLayoutParams();
        // For width 750 and height 5000 the ratio string is "750:5000", which lets
        // ConstraintLayout derive the view's height from its constrained width.
        layoutParams.dimensionRatio=width+":"+height;
        //长图比例大于5且系统低于8.0时，手动缩放一下这个图片
        if ((height/width)>5 && Build.VERSION.SDK_INT< Build.VERSION_CODES.O){
            //加载图片
            Bitmap  myBitmap = BitmapFactory.decodeResource(getResources(), src);
            //获取缩放后的图片
            int maxSize = getMaxBitmapSize();
            // The width is scaled in proportion to the height: a 1080x8000 bitmap with maxSize
            // 4096 becomes 1080*4096/8000 = 552 wide (integer division) and 4096 high. Multiplying
            // before dividing keeps the integer result from truncating to 0.
            if (myBitmap.getHeight() > maxSize)
                myBitmap = CommonUtil.scaleBitmap(myBitmap, myBitmap.getWidth() * maxSize / myBitmap.getHeight(), maxSize);
            iv_src.setImageBitmap(myBitmap);
        } else {
            iv_src.setImageResource(src);
        }
        // The params are applied again after the image is set, so the changed dimensionRatio takes
        // effect on the next layout pass.
        iv_src.setLayoutParams(layoutParams);
    }

    //图片允许的最大尺寸，取不到时按4096处理
    public final int getMaxBitmapSize() {
        // Which CommonUtil texture-size query is used depends on whether the system is Android 7.0
        // (N) or later; a result of 0 is treated as "not available".
        int maxSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N? CommonUtil.getMaxTextureSize():CommonUtil.getMaxTextureSizeLegacy();
        return maxSize == 0 ? 4096 : maxSize;
    }
}
