/*
 * Tests the theme list, the preview screen's apply button and the home-screen widget against the
 * OfficialData rows in LitePal. Most tests launch the app first through AppTest. They then open
 * DesktopThemeActivity or DesktopPreviewActivity with a theme name or a serialized row as the
 * extra. Apply is checked through the saved preferences, the isApply flag, the home history count
 * and what ShiciWidgetProvider draws.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.desktop.ShiciWidgetProvider;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Theme list, preview and apply, home-screen widget.
 */
public class DesktopTest extends AppTest {

    @Test
    public void themeListShowsOnlyItsThemeAndOpensThePreviewOfTheTappedRow() {
        launch(null);
        DesktopThemeActivity themes = open(DesktopThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DesktopThemeActivity.class).putExtra("theme", "恰似爱情"));

        // Each theme has three rows; HomeFragmentTest checks the same count for all seven themes.
        assertEquals(3, themes.adapter.getItemCount());
        for (OfficialData row : themes.items) {
            assertEquals("恰似爱情", row.getClasses());
        }
        View tile = themes.rv_theme.getChildAt(0);
        assertEquals(themes.items.get(0).getText(), ((TextView) tile.findViewById(R.id.tv_text)).getText().toString());
        // The expected id is looked up by name, so the first tile's background must be
        // icon_widget_2.
        assertEquals(themes.getResources().getIdentifier("icon_widget_2", "mipmap", "com.vr9.cv62.tvl"),
                shadowOf(tile.getBackground()).getCreatedFromResId());

        tile.performClick();
        Intent preview = shadowOf(themes).getNextStartedActivity();
        // Compared by nameId rather than by object, since the row comes back through the intent
        // extra.
        assertEquals(themes.items.get(0).getNameId(), ((OfficialData) preview.getSerializableExtra("officialData")).getNameId());
    }

    @Test
    public void screensWithoutTheirExtraClose() {
        launch(null);
        // Without its extra, each screen finishes during its own setup.
        assertTrue(open(DesktopThemeActivity.class, null).isFinishing());
        assertTrue(open(DesktopPreviewActivity.class, null).isFinishing());
    }

    @Test
    public void applyFromThePreviewSavesTheDesktopAndMarksHistory() throws InterruptedException {
        MainActivity main = launch(null);
        main.homeFragment.cl_widget_bg.performClick();
        DesktopPreviewActivity preview = follow(main, DesktopPreviewActivity.class);
        OfficialData row = preview.official;
        assertEquals(row.getText(), preview.tv_widget.getText().toString());
        // The background image arrives asynchronously. Sleeping lets the other work finish, and
        // idle runs what it posted to the main thread, for at most 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && preview.iv_bottom.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(preview.iv_bottom.getDrawable());

        preview.tv_apply.performClick();
        // The button keeps its label after applying.
        assertEquals("添加桌面组件", preview.tv_apply.getText().toString());
        assertEquals("已添加至桌面组件库", ShadowToast.getTextOfLatestToast());
        assertEquals(row.getText(), PreferenceUtil.getString("nowDesktopText", ""));
        assertEquals(row.getSrc(), PreferenceUtil.getString("nowDesktopSrc", ""));
        // Boolean columns are matched as "1" in the raw where clause.
        List<OfficialData> history = LitePal.where("isApply = ?", "1").find(OfficialData.class);
        assertEquals(row.getNameId(), history.get(0).getNameId());
        assertEquals("1 条", main.homeFragment.tv_history_num.getText().toString());
    }

    @Test
    public void pinRequestShowsTheAddedMessageOnlyOnAResumeWithin300Ms() {
        launch(null);
        // With pin requests supported, apply asks to pin a widget, and the added toast waits for
        // the next resume.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).setRequestPinAppWidgetSupported(true);
        OfficialData row = LitePal.findAll(OfficialData.class).get(0);
        DesktopPreviewActivity preview = open(DesktopPreviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DesktopPreviewActivity.class).putExtra("officialData", row));

        preview.tv_apply.performClick();
        preview.onResume();
        assertEquals("已添加至桌面组件库", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // 300 ms of looper time puts the next resume outside the window, so no new toast appears.
        idle(300);
        preview.onResume();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetDrawsTheAppliedSentenceAndOpensTheApp() {
        launch(null);
        OfficialData row = LitePal.where("classes = ?", "星辰落海").find(OfficialData.class).get(0);
        open(DesktopPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(), DesktopPreviewActivity.class)
                .putExtra("officialData", row)).tv_apply.performClick();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // createWidget runs the provider's update for a new widget id, and getViewFor inflates the
        // result.
        View widget = widgets.getViewFor(widgets.createWidget(ShiciWidgetProvider.class, R.layout.widget_layout_shici));

        assertEquals(row.getText(), ((TextView) widget.findViewById(R.id.tvEpi)).getText().toString());
        // The first 星辰落海 row uses image 3.
        assertEquals(R.mipmap.icon_widget_3, shadowOf(((ImageView) widget.findViewById(R.id.iv_widget_bg)).getDrawable()).getCreatedFromResId());
        widget.findViewById(R.id.rlContent).performClick();
        // The widget's content opens SplashActivity, not MainActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        PreferenceUtil.put("nowDesktopSrc", "-1");
        widget = widgets.getViewFor(widgets.createWidget(ShiciWidgetProvider.class, R.layout.widget_layout_shici));
        // An src of "-1" falls back to ic_launcher.
        assertEquals(R.mipmap.ic_launcher, shadowOf(((ImageView) widget.findViewById(R.id.iv_widget_bg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void enablingAndDisablingTheWidgetSetsExitWidget() {
        ShiciWidgetProvider provider = new ShiciWidgetProvider();
        // No launch is needed; the provider is built and fed the broadcasts directly.
        provider.onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertTrue(PreferenceUtil.getBoolean("exitWidget", false));
        provider.onReceive(RuntimeEnvironment.getApplication(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        // The default passed here is true, so false proves the disable broadcast wrote false.
        assertEquals(false, PreferenceUtil.getBoolean("exitWidget", true));
    }
}
