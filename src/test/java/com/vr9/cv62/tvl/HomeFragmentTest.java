/*
 * Tests the home tab of MainActivity: its widget tile, the favourite and history counts that
 * follow EventBus MessageEvents, the update badge and privacy dot driven by BFYConfig values, and
 * where each click leads. The click helper idles past the click guard, clicks, and returns the
 * intent the activity started, or null when there was none.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.gradle.GradleDependencies;
import app.shared.module.core.util.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;

/**
 * Home tab and its clicks.
 */
public class HomeFragmentTest extends AppTest {

    @Test
    public void tileShowsTheRandomRowOnItsWidgetArt() {
        HomeFragment home = launch(null).homeFragment;

        // The tile shows officialList at currentIndex, so the test reads the row from the same
        // place.
        OfficialData row = home.officialList.get(home.currentIndex);
        assertEquals(row.getText(), home.tv_widget.getText().toString());
        // The art is the mipmap named icon_widget_ plus the row's src; for example, src "2" gives
        // icon_widget_2.
        assertEquals(home.getResources().getIdentifier("icon_widget_" + row.getSrc(), "mipmap", "com.vr9.cv62.tvl"),
                shadowOf(home.cl_widget_bg.getBackground()).getCreatedFromResId());
    }

    @Test
    public void countsFollowCollectEventsAndOnlyFirstApplyEvents() {
        HomeFragment home = launch(null).homeFragment;
        assertEquals("0 条", home.tv_collect_num.getText().toString());

        OfficialData row = LitePal.findAll(OfficialData.class).get(0);
        row.setCollect(true);
        row.setApply(true);
        row.updateAll("nameId = ?", row.getNameId());
        // Event code 4 makes home recount favourites, from 0 to 1 for this row.
        EventBus.getDefault().post(new MessageEvent(4, row.getNameId()));
        assertEquals("1 条", home.tv_collect_num.getText().toString());

        // With code 5 and false, the history count stays 0 although the row is flagged applied;
        // with true it is recounted to 1.
        EventBus.getDefault().post(new MessageEvent(5, false));
        assertEquals("0 条", home.tv_history_num.getText().toString());
        EventBus.getDefault().post(new MessageEvent(5, true));
        assertEquals("1 条", home.tv_history_num.getText().toString());
    }

    @Test
    public void newerRemoteVersionShowsTheUpdateBadgeInsteadOfThePrivacyDot() {
        // Both remote values are set, yet the badge wins and the dot becomes INVISIBLE, not GONE.
        BFYConfig.put("updateVersion", "2");
        BFYConfig.put("PrivacyPolicy", "v2");
        HomeFragment home = launch(null).homeFragment;
        assertEquals(View.VISIBLE, home.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, home.viewTag.getVisibility());
    }

    @Test
    public void privacyDotShowsUntilTheRemotePolicyIsTheSavedOne() {
        BFYConfig.put("PrivacyPolicy", "v2");
        HomeFragment home = launch(null).homeFragment;
        assertEquals(View.GONE, home.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, home.viewTag.getVisibility());

        // Saving the remote policy locally and then resuming hides the dot, as onResume rechecks
        // it.
        PreferenceUtil.put("PrivacyPolicy", "v2");
        home.onResume();
        assertEquals(View.GONE, home.viewTag.getVisibility());
    }

    @Test
    public void clicksOpenSettingsPreviewFavouritesHistoryAndEachTheme() {
        MainActivity main = launch(null);
        HomeFragment home = main.homeFragment;

        Intent settings = click(main, home.iv_setting);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings intent carries the app id and the link from GradleDependencies as extras.
        assertEquals("YOUR_APP_ID", settings.getStringExtra("appId"));
        assertEquals(GradleDependencies.link, settings.getStringExtra("link"));

        Intent preview = click(main, home.cl_widget_bg);
        assertEquals(DesktopPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(home.officialList.get(home.currentIndex).getNameId(),
                ((OfficialData) preview.getSerializableExtra("officialData")).getNameId());

        // The type extra is 0 for favourites and 1 for history; -1 would mean the extra is
        // missing.
        assertEquals(0, click(main, home.cl_collect).getIntExtra("type", -1));
        assertEquals(1, click(main, home.cl_history).getIntExtra("type", -1));

        View[] themes = {home.iv_theme_positive, home.iv_theme_love, home.iv_theme_stars_sea, home.iv_theme_world,
                home.iv_theme_poem, home.iv_theme_wine, home.iv_theme_english};
        String[] names = {"积极乐观", "恰似爱情", "星辰落海", "人间美好", "叶落成诗", "花间一壶酒", "英文专区"};
        // Each of the seven theme images opens DesktopThemeActivity with its name, and each name
        // has three rows in the table.
        for (int i = 0; i < themes.length; i++) {
            Intent theme = click(main, themes[i]);
            assertEquals(DesktopThemeActivity.class.getName(), theme.getComponent().getClassName());
            assertEquals(names[i], theme.getStringExtra("theme"));
            assertEquals(3, LitePal.where("classes = ?", names[i]).find(OfficialData.class).size());
        }
    }

    @Test
    public void emptyTableShowsTheTabsAndTheirTilesOpenNothing() {
        MainActivity main = launch(null);
        // Clears the table directly, then adds fresh fragments so they are built on no rows.
        LitePal.database.delete("officialdata", null, null);
        HomeFragment home = new HomeFragment();
        TabTwoFragment cards = new TabTwoFragment();
        // commitNow makes the views exist before the clicks below.
        main.getSupportFragmentManager().beginTransaction().add(R.id.tb, home).add(R.id.tb, cards).commitNow();

        // With no rows, neither tile starts an activity, so no intent is returned.
        assertNull(click(main, home.cl_widget_bg));
        assertNull(click(main, cards.tv_preview));
    }

    /**
     * Clicks view past the click guard and returns the intent it started.
     */
    static Intent click(MainActivity main, View view) {
        // 600 ms of looper time lets any pending click-guard reset run, so back-to-back clicks in
        // one test are not dropped.
        idle(600);
        view.performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
