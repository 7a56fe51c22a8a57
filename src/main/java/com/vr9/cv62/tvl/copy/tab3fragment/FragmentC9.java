/*
 * A tab screen with two tappable cards: once the views are bound, finishCreateView pads the top
 * placeholder to the status bar height and gives both cards a press animation, and each tap shows
 * a toast naming the card that was tapped.
 */
package com.vr9.cv62.tvl.copy.tab3fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.gradle.util.ToastUtils;

@SuppressLint("NonConstantResourceId")
public class FragmentC9 extends BaseFragment {


    @BindView(R.id.cl_function_two)
    public ConstraintLayout cl_function_two;
    @BindView(R.id.cl_function_one)
    public ConstraintLayout cl_function_one;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_c9;
    }

    @Override
    public void finishCreateView(Bundle state) {

        setStatusHeight(iv_screen);//设置页面状态栏高度

        addScaleTouch2(cl_function_one);//添加点击动画
        addScaleTouch2(cl_function_two);//添加点击动画
    }


    @OnClick({R.id.cl_function_one, R.id.cl_function_two})
    public void onViewClicked(View view) {
        // Taps that come too soon after the previous one are dropped, so a quick burst of taps
        // shows a single toast.
        if (isFastClick()) return;//屏蔽多次连续点击
        switch (view.getId()) {
            case R.id.cl_function_one:
                ToastUtils.show(requireContext(), "点击功能1");
                break;
            case R.id.cl_function_two:
                ToastUtils.show(requireContext(), "点击功能2");
                break;
        }
    }
}
