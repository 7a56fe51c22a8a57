/*
 * Robolectric tests of the secondary screens: the settings view, the widget pin test button, the
 * function tiles, the contact, precautions and rename screens, the two daily image screens, and
 * the filler activities loaded by name. show launches MainActivity, keeps it in main and adds the
 * given fragment to the R.id.tb container. Other screens are opened through AppTest's open with an
 * optional intent built by intent. The settings checks read the child order of the stub
 * SettingsView: the icon on its colour, then the app id, the text and the link.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.settings.ui.SettingsView;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.copy.tab3fragment.FragmentC9;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TestFragment;

import app.gradle.GradleDependencies;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings, widget pin test, function tiles, info screens, filler screens.
 */
public class ScreensTest extends AppTest {

    MainActivity main;

    <T extends Fragment> T show(T fragment) {
        main = launch(null);
        // commitNow instead of commit, so the fragment's views already exist when show returns and
        // the caller can click them.
        main.getSupportFragmentManager().beginTransaction().add(R.id.tb, fragment).commitNow();
        return fragment;
    }

    static Intent intent(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    static void assertShows(SettingsView view, int colorRes) {
        // Child 0 is the icon, and its background is the colour resource. cl_90000 must resolve to
        // 0xFF900000 and any other resource to 0xFFF6F6F6, so only these two colours fit this
        // helper.
        assertEquals(colorRes == R.color.cl_90000 ? 0xFF900000 : 0xFFF6F6F6,
                ((android.graphics.drawable.ColorDrawable) view.getChildAt(0).getBackground()).getColor());
        // The three text children must show the app id, the text and GradleDependencies.link
        // exactly as they were passed in.
        assertEquals("YOUR_APP_ID", ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals("保活文案", ((TextView) view.getChildAt(2)).getText().toString());
        assertEquals(GradleDependencies.link, ((TextView) view.getChildAt(3)).getText().toString());
    }

    @Test
    public void settingsShowTheValuesTheyArePassed() {
        // The fragment passes the light colour. The SettingActivity opened from the home settings
        // icon passes cl_90000.
        assertShows(show(new SettingFragment()).settingView, R.color.color_f6f6f6_100);

        main.homeFragment.iv_setting.performClick();
        SettingActivity settings = follow(main, SettingActivity.class);
        // The stub activity sets a ScrollView as its content, and the SettingsView is that
        // ScrollView's only child.
        assertShows((SettingsView) ((ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0), R.color.cl_90000);
        // Each dependency line must have the Gradle implementation indent and appear in link. It
        // is followed by a newline unless it is the last line.
        for (String line : GradleDependencies.dependencies) {
            assertTrue(line, line.startsWith("    implementation "));
            assertTrue(GradleDependencies.link.contains(line + "\n") || GradleDependencies.link.endsWith(line));
        }
    }

    @Test
    public void widgetPinTestStoresTheWidgetAndAsksToPinWhereSupported() {
        TestFragment test = show(new TestFragment());
        test.getView().findViewById(R.id.btn_desktop_module).performClick();
        // The click stores the sample widget text and the background string "0" before it checks
        // whether pinning is supported.
        assertEquals("每一寸思念飘在空中，落成一朵花", PreferenceUtil.getString("widgetText", ""));
        assertEquals("0", PreferenceUtil.getString("widgetBgString", ""));
        // Log entry 1 records the unsupported case. After support is switched on, the next click
        // records entry 2 as supported.
        assertEquals("不存在", ShadowLog.getLogsForTag("TestFragment").get(1).msg);

        shadowOf(AppWidgetManager.getInstance(main)).setRequestPinAppWidgetSupported(true);
        idle(600);
        test.getView().findViewById(R.id.btn_desktop_module).performClick();
        assertEquals("支持", ShadowLog.getLogsForTag("TestFragment").get(2).msg);
    }

    @Test
    public void functionTilesToastTheirNames() {
        FragmentC9 tiles = show(new FragmentC9());
        tiles.cl_function_one.performClick();
        assertEquals("点击功能1", ShadowToast.getTextOfLatestToast());
        idle(600);
        tiles.cl_function_two.performClick();
        assertEquals("点击功能2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoScreensShowTheirTextAndBackClosesThem() {
        ContactUsActivity contact = open(ContactUsActivity.class, null);
        assertEquals("Copyright © Sample Studio", contact.tv_copyright.getText().toString());
        PrecautionsActivity precautions = open(PrecautionsActivity.class, null);
        assertEquals("Copyright © 示例工作室", precautions.tv_copyright.getText().toString());
        // Each of the three screens must start finishing when its back icon is clicked and the
        // queue is run.
        for (Activity screen : new Activity[]{contact, precautions, open(RenameActivity.class, null)}) {
            screen.findViewById(R.id.iv_back).performClick();
            idle();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void dailyImageContentShowsItsExtras() {
        // The src, title and text extras feed the image and the two text views. The image is
        // matched by the resource id its drawable was made from.
        EveryDayImageContentActivity content = open(EveryDayImageContentActivity.class, intent(EveryDayImageContentActivity.class)
                .putExtra("src", R.mipmap.icon_widget_bg_4).putExtra("title", "人间").putExtra("text", "一盏灯"));
        assertEquals(R.mipmap.icon_widget_bg_4, shadowOf(content.iv_src.getDrawable()).getCreatedFromResId());
        assertEquals("人间", content.tv_title.getText().toString());
        assertEquals("一盏灯", content.tv_text.getText().toString());
    }

    @Test
    public void longImageTakesItsRatio() {
        EveryDayLongActivity longImage = open(EveryDayLongActivity.class, intent(EveryDayLongActivity.class)
                .putExtra("width", 750).putExtra("height", 4500).putExtra("src", R.mipmap.icon_widget_bg_5));
        // The width and height extras become the ratio "750:4500". The laid-out view is therefore
        // six times as tall as it is wide (4500 / 750 = 6 in integer division).
        assertEquals("750:4500", ((ConstraintLayout.LayoutParams) longImage.iv_src.getLayoutParams()).dimensionRatio);
        assertEquals(R.mipmap.icon_widget_bg_5, shadowOf(longImage.iv_src.getDrawable()).getCreatedFromResId());
        assertEquals(6, longImage.iv_src.getHeight() / longImage.iv_src.getWidth());
        // getMaxBitmapSize must report a positive limit.
        assertTrue(longImage.getMaxBitmapSize() > 0);
    }

    @Test
    public void belowAndroidOTallImagesAreScaledToTheMaxTextureSize() {
        // SDK_INT is set to N_MR1 so the path below Android O runs, and the decoder is told the
        // resource is 1080 x 12000.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        ShadowBitmapFactory.provideWidthAndHeightHints(R.mipmap.icon_widget_bg_5, 1080, 12000);
        EveryDayLongActivity longImage = open(EveryDayLongActivity.class, intent(EveryDayLongActivity.class)
                .putExtra("width", 1080).putExtra("height", 12000).putExtra("src", R.mipmap.icon_widget_bg_5));
        // A height of 12000 is over the limit, so the bitmap must come out 4096 tall.
        assertEquals(4096, ((BitmapDrawable) longImage.iv_src.getDrawable()).getBitmap().getHeight());

        // A height of 3600 is under the limit, so the bitmap keeps it.
        ShadowBitmapFactory.provideWidthAndHeightHints(R.mipmap.icon_widget_bg_5, 500, 3600);
        longImage.showPreviewImage(500, 3600, R.mipmap.icon_widget_bg_5);
        assertEquals(3600, ((BitmapDrawable) longImage.iv_src.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void fillerScreensOpenTheirLayouts() throws ClassNotFoundException {
        String[] names = {"Dnahxf5", "Hyuved3", "Ienmhc2", "Jevkae4", "Ogocah7", "Pjldvb1", "Qmbmyi8", "Rvmjpj9",
                "Ucqbqk10", "Wvdvog6", "Ythila0", "Zuvukl11"};
        for (String name : names) {
            // Class.forName fails the test if any listed class is missing. Each built screen must
            // hold exactly one child in its content view.
            Class<? extends Activity> filler = Class.forName("com.zentadex.mipzj.qceax.zszmxcb28." + name + "Activity").asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(filler).setup().get();
            assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
