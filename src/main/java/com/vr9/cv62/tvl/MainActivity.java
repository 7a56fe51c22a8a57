/*
 * Hosts the two-tab main screen: HomeFragment and TabTwoFragment sit in one list and are swapped
 * by hide/show inside the R.id.tb container, with two radio buttons mirroring the selected tab.
 * initView, in order, sets App.hasNewUpdate, seeds OfficialData when the table is empty, adds the
 * first fragment, acts on App.launchType, and registers a bus listener. That listener runs a
 * self-repeating notification runnable while the app is in the foreground and stops it when the
 * app goes to the background; onDestroy removes it as well. Back exits only on a second press
 * within 2 seconds.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.AppUtils;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.shared.module.core.report.ActionReporter;
import app.shared.module.core.util.CommonUtil;
import app.shared.module.core.util.DataInitUtil;
import app.shared.module.core.util.EventUtil;
import app.shared.module.core.util.NotifyPermissionDialog;
import app.shared.module.core.util.NotifyUtil;
import app.shared.module.core.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_two)
    public RadioButton rbt_main_two;

    public final HomeFragment homeFragment = new HomeFragment();
    public final TabTwoFragment tabTwoFragment = new TabTwoFragment();
    /**
     * Index into fragments of the visible tab; switchTab reads it to hide the old fragment before
     * overwriting it.
     */
    public int currentTab = 0;
    //管理fragment
    public ArrayList<Fragment> fragments;
    public FragmentManager fragmentManager;
    /**
     * Starts at 0, so the first back press always differs by more than 2000 ms and only shows the
     * toast.
     */
    public long lastBackPressTime;

    /**
     * Makes checkNotificationPermission act once per activity instance, even if initAnylayerShow
     * runs again.
     */
    public boolean notifyChecked = false;

    public Handler handler = new Handler();
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            //发送通知
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotification(MainActivity.this);
            // The runnable reposts itself, so it keeps firing every 40 seconds until
            // removeCallbacks is called.
            handler.postDelayed(notifyRunnable, 40000);//间隔40秒
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The permission check runs 300 ms after the base class's own initAnylayerShow work.
        new Handler().postDelayed(this::checkNotificationPermission, 300);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Compares the configured update version, parsed as an int, with the installed version
        // code; a larger configured value marks an update as available.
        App.hasNewUpdate = Integer.parseInt(BFYConfig.getUpdateVersion()) > AppUtils.getAppVersionCode();
        initDataIfEmpty();
        initFragments();
        handleLaunchType();
        registerEventListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Removing the pending runnable ends the repeating notification loop with the
            // activity.
            handler.removeCallbacks(notifyRunnable);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at t=10000 shows the toast; a press at 11500 (1500 ms later) exits;
            // a press at 12500 instead (2500 ms later) shows the toast again and restarts the
            // window.
            if (currentTime - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                ActionReporter.report(this, "finish");
                finish();
            }
            // Consuming the key stops the default back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.rl_main_home, R.id.rl_main_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                switchTab(0);
                setTabChecked(true, false);
                currentTab = 0;
                break;
            case R.id.rl_main_two:
                switchTab(1);
                setTabChecked(false, true);
                currentTab = 1;
                break;
        }
    }

    /**
     * Sets both buttons explicitly, so exactly one is checked after each tab change.
     */
    public final void setTabChecked(boolean home, boolean tabTwo) {
        rbt_main_home.setChecked(home);
        rbt_main_two.setChecked(tabTwo);
    }

    /**
     * 创建管理的fragment
     */
    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(homeFragment);
        list.add(tabTwoFragment);

        return list;
    }

    /**
     * 加载fragment
     */
    public final void switchTab(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment targetFragment = fragments.get(index);

        // Tab 0 is always added by initFragments, so only tab 1 takes the add path, the first time
        // it is opened.
        if (targetFragment.isAdded()) {
            // 需要显示,已经添加,直接显示
            fragmentTransaction.hide(fragments.get(currentTab)).show(targetFragment);
        } else {
            // 首次添加,隐藏上个fragment,显示需要显示的fragment
            fragmentTransaction.hide(fragments.get(currentTab))
                    .add(R.id.tb, targetFragment);
        }
        // Allowing state loss keeps a tab switch after onSaveInstanceState from throwing, at the
        // cost that the change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
        currentTab = index;
    }

    public final void initDataIfEmpty() {
        List<OfficialData> list = LitePal.findAll(OfficialData.class);
        // Seeding happens only when no OfficialData rows exist, so it runs on first launch and
        // never overwrites stored flags.
        if (list.size() == 0) {
            // 加载数据
            DataInitUtil.initOfficialData();
        }
    }

    public final void initFragments() {
        fragments = createFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // currentTab is still 0 here, so the home fragment is placed first and the home button is
        // checked to match.
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        setTabChecked(true, false);
    }

    public final void handleLaunchType() {
        if (App.launchType == 0) {
            Log.e("hhc", "用户正常启动进入");
            // 正常启动 看全屏视频广告
            showAd();
        } else if (App.launchType == 1) {
            // 推送启动 跳转到指定页面
            Log.e("hhc", "用户点击通知进入");
            String notifyUrl = PreferenceUtil.getString("notifyUrl", "");
            openUrl(notifyUrl);
        }
        // Reset after handling so that a later creation of this activity in the same process
        // counts as a normal start.
        App.launchType = 0;
    }

    public final void openUrl(String notifyUrl) {
        if (isFinishing()) {
            return;
        }
        // An empty string means no stored URL, and nothing is opened; otherwise the value is
        // copied to "myUrl" before UrlActivity is started.
        if (!notifyUrl.equals("")) {
            PreferenceUtil.put("myUrl", notifyUrl);
            startActivity(new Intent(this, UrlActivity.class));
        }
    }

    public final void checkNotificationPermission() {
        if (notifyChecked) return;
        notifyChecked = true;

        // The flag defaults to true and is saved as false when the dialog is shown, so the prompt
        // appears at most once across launches.
        if (!PreferenceUtil.getBoolean("allowNotify", true))
            return;

        NotificationManagerCompat notification = NotificationManagerCompat.from(this);
        boolean isOpened = notification.areNotificationsEnabled();
        if (!isOpened) {
            // 没打开，提示用户打开
            PreferenceUtil.put("allowNotify", false);
            NotifyPermissionDialog.show(this);
        }
    }

    public final void showAd() {
        // Ad-free users skip the ad; otherwise one tracking event fires before the request and
        // another when the reward is shown.
        if (!CommonUtil.isAdFree()) {
            EventUtil.track("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(MainActivity.this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void error(boolean state, String msg, int code) {
                }

                @Override
                public void onRewardSuccessShow() {
                    EventUtil.track("007-1.30600.0-new3");
                }

                @Override
                public void OnClose() {
                }
            });
        }
    }

    public final void registerEventListener() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                if (event.getType() == 2) {//切到了后台
                    if (handler != null)
                        handler.removeCallbacks(notifyRunnable);
                } else if (event.getType() == 3 && handler != null) {//切到了前台
                    // The pending runnable is removed before reposting, so repeated foreground
                    // events never run two loops at once.
                    handler.removeCallbacks(notifyRunnable);
                    if (!CommonUtil.isAdFree()) {
                        // The first notification comes 5 seconds after returning to the
                        // foreground, then every 40 seconds; ad-free users get none.
                        handler.postDelayed(notifyRunnable, 5000);
                    }
                }
            }
        });
    }
}
