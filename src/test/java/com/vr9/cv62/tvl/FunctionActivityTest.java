/*
 * Tests FunctionActivity in its two modes, favourites (type 0) and history (type 1). It checks the
 * empty hint, the order of rows, opening the preview, and deleting through a row's swipe menu.
 * Rows are flagged directly in LitePal by nameId. Each delete is checked in the table, in the
 * screen's items and in the home tab's count.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.vr9.cv62.tvl.bean.OfficialData;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;

/**
 * Favourites and history.
 */
public class FunctionActivityTest extends AppTest {

    @Test
    public void emptyListsShowTheirHint() {
        launch(null);
        assertEquals("暂无收藏", open(0).tv_none_tips.getText().toString());
        assertEquals("暂未历史组件", open(1).tv_none_tips.getText().toString());
    }

    @Test
    public void favouritesListNewestFirstAndDeleteClearsTheFlagEverywhere() {
        MainActivity main = launch(null);
        List<OfficialData> rows = LitePal.findAll(OfficialData.class);
        // Flags the first two rows with collect times 1000 and 1001; updateAll by nameId updates
        // every copy of the sentence.
        for (int i = 0; i < 2; i++) {
            rows.get(i).setCollect(true);
            rows.get(i).setCollectTime(1000 + i);
            rows.get(i).updateAll("nameId = ?", rows.get(i).getNameId());
        }
        FunctionActivity favourites = open(0);
        // Newest first, so row 1 (time 1001) comes before row 0 (time 1000).
        assertEquals(rows.get(1).getNameId(), favourites.items.get(0).getNameId());
        assertEquals(View.GONE, favourites.tv_none_tips.getVisibility());

        favourites.rv_theme.getChildAt(0).performClick();
        Intent preview = shadowOf(favourites).getNextStartedActivity();
        assertEquals(rows.get(1).getNameId(), ((OfficialData) preview.getSerializableExtra("officialData")).getNameId());

        // Moves past the click guard left by the tile click, so the delete click is not dropped.
        idle(600);
        SwipeMenuView menu = findMenu(favourites.rv_theme.getChildAt(0));
        menu.getChildAt(0).performClick();
        idle();
        assertEquals("删除成功", toastText());
        List<OfficialData> left = LitePal.where("isCollect = ?", "1").find(OfficialData.class);
        assertEquals(1, left.size());
        assertEquals(rows.get(0).getNameId(), left.get(0).getNameId());
        assertEquals(1, favourites.items.size());
        // The home count falls from two favourites to one.
        assertEquals("1 条", main.homeFragment.tv_collect_num.getText().toString());
    }

    @Test
    public void deletingFromHistoryClearsTheApplyFlag() {
        MainActivity main = launch(null);
        OfficialData row = LitePal.findAll(OfficialData.class).get(5);
        row.setApply(true);
        row.updateAll("nameId = ?", row.getNameId());
        // Nothing posts an event here, so the count is refreshed by hand before it is checked.
        main.homeFragment.refreshHistoryNum();
        assertEquals("1 条", main.homeFragment.tv_history_num.getText().toString());
        FunctionActivity history = open(1);
        assertEquals(1, history.items.size());

        findMenu(history.rv_theme.getChildAt(0)).getChildAt(0).performClick();
        // Runs what the delete posted, including the home tab's update to "0 条".
        idle();
        assertEquals(0, LitePal.where("isApply = ?", "1").find(OfficialData.class).size());
        assertEquals(0, history.items.size());
        assertEquals("0 条", main.homeFragment.tv_history_num.getText().toString());
    }

    FunctionActivity open(int type) {
        return open(FunctionActivity.class, new Intent(RuntimeEnvironment.getApplication(), FunctionActivity.class).putExtra("type", type));
    }

    /**
     * The swipe menu of a row that has items: the right one, with 删除.
     */
    static SwipeMenuView findMenu(View view) {
        // A SwipeMenuView with no children is passed over, so this depth-first search returns the
        // first menu that has buttons.
        if (view instanceof SwipeMenuView && ((SwipeMenuView) view).getChildCount() > 0) {
            return (SwipeMenuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwipeMenuView menu = findMenu(((ViewGroup) view).getChildAt(i));
                if (menu != null) {
                    return menu;
                }
            }
        }
        // null when no such menu is under view.
        return null;
    }
}
