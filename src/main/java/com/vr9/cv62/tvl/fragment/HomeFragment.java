/*
 * Home tab that shows one randomly picked widget entry from the local LitePal database, the counts
 * of collected and applied entries, and a row of theme icons. finishCreateView fills the preview
 * and the counts once, then registers an event bus listener so later messages refresh the counts.
 * The officialList and currentIndex that it fills are what a tap on the preview sends to the
 * preview screen. Taps on the other views open the settings, function or theme screens, with an
 * extra that tells each one which section to show.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.DesktopPreviewActivity;
import com.vr9.cv62.tvl.DesktopThemeActivity;
import com.vr9.cv62.tvl.FunctionActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.OfficialData;

import app.gradle.GradleDependencies;
import app.shared.module.core.util.event.MessageEvent;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {


    @BindView(R.id.iv_screen)
    public ImageView iv_screen;//全面屏设备占位图
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.iv_setting)
    public ImageView iv_setting;//设置图标
    @BindView(R.id.tv_theme)
    public TextView tv_theme;//当前主题


    @BindView(R.id.cl_widget_bg)
    public ConstraintLayout cl_widget_bg;//小部件背景
    @BindView(R.id.tv_widget)
    public TextView tv_widget;//小部件文案


    @BindView(R.id.cl_collect)
    public ConstraintLayout cl_collect;//桌面-收藏
    @BindView(R.id.cl_history)
    public ConstraintLayout cl_history;//桌面-历史

    @BindView(R.id.tv_collect_num)
    public TextView tv_collect_num;//桌面-收藏数量
    @BindView(R.id.tv_history_num)
    public TextView tv_history_num;//桌面-历史数量


    @BindView(R.id.iv_theme_positive)
    public ImageView iv_theme_positive;//桌面主题-积极
    @BindView(R.id.iv_theme_love)
    public ImageView iv_theme_love;//桌面主题-爱情
    @BindView(R.id.iv_theme_stars_sea)
    public ImageView iv_theme_stars_sea;//桌面主题-星辰落海
    @BindView(R.id.iv_theme_world)
    public ImageView iv_theme_world;//桌面主题-人间
    @BindView(R.id.iv_theme_poem)
    public ImageView iv_theme_poem;//桌面主题-叶落成诗
    @BindView(R.id.iv_theme_wine)
    public ImageView iv_theme_wine;//桌面主题-一壶酒
    @BindView(R.id.iv_theme_english)
    public ImageView iv_theme_english;//桌面主题-英文


    public List<OfficialData> officialList;//桌面列表
    /**
     * Set by pickRandomWidget; it stays 0 when the list is empty, a case the preview tap checks
     * before using it.
     */
    public int currentIndex;//当前选择的桌面


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);//设置页面状态栏高度

        addScaleTouch(iv_setting);//添加点击缩放动画
        addScaleTouch2(cl_widget_bg);//添加点击缩放动画
        addScaleTouch2(cl_collect);//添加点击缩放动画
        addScaleTouch2(cl_history);//添加点击缩放动画

        addScaleTouch2(iv_theme_positive);//添加点击缩放动画
        addScaleTouch2(iv_theme_love);//添加点击缩放动画
        addScaleTouch2(iv_theme_stars_sea);//添加点击缩放动画
        addScaleTouch2(iv_theme_world);//添加点击缩放动画
        addScaleTouch2(iv_theme_poem);//添加点击缩放动画
        addScaleTouch2(iv_theme_wine);//添加点击缩放动画
        addScaleTouch2(iv_theme_english);//添加点击缩放动画

        // With a pending update, the red badge takes the place of the viewTag dot, and onResume
        // then leaves viewTag alone.
        if (App.hasNewUpdate){
            showNewUpdateBadge();//显示更新小红点
        }

        // Must run before any preview tap, because this is what assigns officialList.
        pickRandomWidget();//获取随机桌面数据

        refreshCollectNum();//获取-收藏数量
        refreshHistoryNum();//获取-历史数量


        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 4 refreshes the collect count. Type 5 refreshes the history count only when
                // its data is true, and the && keeps the cast from running for other types. A type
                // 5 event must carry a Boolean, since the unboxing cast fails on null or any other
                // type.
                if (event.getType() == 4){
                    refreshCollectNum();//刷新收藏数量
                }else if (event.getType() == 5 && (boolean)event.getData()){
                    refreshHistoryNum();//刷新历史数量
                }
            }
        });
    }

    //刷新收藏-数量
    public final void refreshCollectNum() {
        // The listener can fire while the fragment is not attached, and in that case the count is
        // skipped.
        if (!isAdded()) return;
        // Loads every row flagged isCollect = 1 and shows how many there are; for example, three
        // rows give 3 条.
        List<OfficialData> list = LitePal.where("isCollect = ?", "1").find(OfficialData.class);
        tv_collect_num.setText(list.size()  + " 条");
    }

    //刷新历史-数量
    public final void refreshHistoryNum() {
        if (!isAdded()) return;
        // Works like the collect count, but for rows with isApply = 1.
        List<OfficialData> list = LitePal.where("isApply = ?", "1").find(OfficialData.class);
        tv_history_num.setText(list.size()  + " 条");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot shows when the privacy policy value in the remote config differs from the one
        // stored locally, and hides when they match.
        if (!App.hasNewUpdate) {
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_setting, R.id.cl_widget_bg, R.id.cl_collect, R.id.cl_history, R.id.iv_theme_positive, R.id.iv_theme_love, R.id.iv_theme_stars_sea, R.id.iv_theme_world, R.id.iv_theme_poem, R.id.iv_theme_wine, R.id.iv_theme_english})
    public void onViewClicked(View view) {
        if (isFastClick()) return;//屏蔽多次连续点击
        switch (view.getId()) {
            case R.id.iv_setting:
                SettingActivity.startActivity(requireContext(),
                        "YOUR_APP_ID", R.mipmap.ic_launcher_round, R.color.cl_90000, "保活文案", GradleDependencies.link);//跳转设置页面
                break;


            case R.id.cl_widget_bg:
                // With no rows there is nothing to preview, and get(currentIndex) would throw on
                // an empty list.
                if (officialList.size() == 0) return;//桌面列表为空时无可预览
                //打开预览页面
                Intent intent = new Intent(requireContext(), DesktopPreviewActivity.class);
                // The entry shown on the card is sent as the officialData extra, so the preview
                // matches what the user saw.
                intent.putExtra("officialData",officialList.get(currentIndex));
                startActivity(intent);
                break;



            case R.id.cl_collect:
                //打开功能页面，指定->收藏
                openFunction(0);
                break;
            case R.id.cl_history://打开功能页面，指定->历史
                openFunction(1);
                break;



            case R.id.iv_theme_positive:
                //打开-主题页面
                openTheme("积极乐观");
                break;
            case R.id.iv_theme_love:
                //打开-主题页面
                openTheme("恰似爱情");
                break;
            case R.id.iv_theme_stars_sea:
                //打开-主题页面
                openTheme("星辰落海");
                break;
            case R.id.iv_theme_world:
                //打开-主题页面
                openTheme("人间美好");
                break;
            case R.id.iv_theme_poem:
                //打开-主题页面
                openTheme("叶落成诗");
                break;
            case R.id.iv_theme_wine:
                //打开-主题页面
                openTheme("花间一壶酒");
                break;
            case R.id.iv_theme_english:
                //打开-主题页面
                openTheme("英文专区");
                break;

        }
    }

    //打开-主题页面
    public final void openTheme(String classes) {
        Intent intent = new Intent(requireContext(), DesktopThemeActivity.class);
        intent.putExtra("theme",classes);
        startActivity(intent);
    }

    /**
     * INVISIBLE hides viewTag but keeps its space in the layout, and the update badge shows in its
     * place.
     */
    public final void showNewUpdateBadge() {
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    //打开功能页面
    public final void openFunction(int type) {
        Intent intent = new Intent(requireContext(), FunctionActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //获取一个随机小部件
    public final void pickRandomWidget() {
        // Reloads every row on each call. On an empty table it returns before touching the views,
        // so the preview card keeps its layout defaults.
        officialList = LitePal.findAll(OfficialData.class);
        if (officialList.size() == 0) return;
        // nextInt(size) gives a value from 0 to size minus 1; for example, 5 rows give an index
        // from 0 to 4.
        currentIndex = (new Random()).nextInt(officialList.size());

        ApplicationInfo appInfo = requireContext().getApplicationInfo();

        // The entry's src names a mipmap: src 7 gives icon_widget_7, which is looked up by name in
        // this package.
        String nowDesktopSrc = "icon_widget_" + officialList.get(currentIndex).getSrc();


        cl_widget_bg.setBackgroundResource(requireContext().getResources().getIdentifier(nowDesktopSrc,
                "mipmap", appInfo.packageName));
        tv_widget.setText(officialList.get(currentIndex).getText());
        tv_theme.setText("当前主题 —— " + officialList.get(currentIndex).getClasses());
    }

}
