/*
 * Robolectric tests of the main screen, each driving a MainActivity from AppTest's launch helper
 * through clicks and key events. The first test checks that a start fills the sentence table once
 * and puts one of its rows on the home tile. The second checks that each tab row swaps the visible
 * fragment and the checked radio button. The third checks that the back key only exits on its
 * second press.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.vr9.cv62.tvl.bean.OfficialData;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, tabs, exit.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void launcherStartSeedsTheTableOnceAndShowsASentence() {
        MainActivity main = launch(null);

        List<OfficialData> rows = LitePal.findAll(OfficialData.class);
        // The table must hold exactly 21 rows after the first start, and the second launch below
        // must not add them again.
        assertEquals(21, rows.size());
        assertTrue(main.homeFragment.isVisible());
        String shown = main.homeFragment.tv_widget.getText().toString();
        // The tile only shows text, so the row is found by matching that text; get() fails the
        // test if no row matches, and the theme line must then end with that row's classes value.
        OfficialData row = rows.stream().filter(r -> r.getText().equals(shown)).findFirst().get();
        assertEquals("当前主题 —— " + row.getClasses(), main.homeFragment.tv_theme.getText().toString());

        launch(null);
        assertEquals(21, LitePal.findAll(OfficialData.class).size());
    }

    @Test
    public void tabRowsSwitchFragmentsAndRadioButtons() {
        MainActivity main = launch(null);

        main.findViewById(R.id.rl_main_two).performClick();
        idle();
        assertTrue(main.tabTwoFragment.isVisible());
        assertTrue(main.homeFragment.isHidden());
        assertTrue(main.rbt_main_two.isChecked());
        assertFalse(main.rbt_main_home.isChecked());

        main.findViewById(R.id.rl_main_home).performClick();
        idle();
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.tabTwoFragment.isHidden());
        assertTrue(main.rbt_main_home.isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = launch(null);

        // The first back press only shows the toast and leaves the activity running; the second,
        // sent at once and so inside the two-second window, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
