/*
 * Robolectric tests of the second tab's swipe card stack: the number and order of cards, swiping,
 * the star and the event that clears it, and keeping flags through several copies of one row. They
 * also cover the preview, and saving a card as a PNG with and without storage permission.
 * openCards launches MainActivity, clicks the second tab row, keeps the activity in main and
 * returns its TabTwoFragment. The list holds each of the 21 seeded rows four times, so several
 * card objects share one nameId.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Parcel;
import android.widget.ImageView;

import com.vr9.cv62.tvl.bean.OfficialData;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.lib.common.core.util.LoadingUtil;
import app.shared.module.core.util.CommonUtil;
import app.shared.module.core.util.event.MessageEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Card stack and saving a card as an image.
 */
public class TabTwoFragmentTest extends AppTest {

    /**
     * Both storage permissions. They are granted together in one test and denied together in
     * another.
     */
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    MainActivity main;

    TabTwoFragment openCards() {
        main = launch(null);
        main.findViewById(R.id.rl_main_two).performClick();
        idle();
        return main.tabTwoFragment;
    }

    @Test
    public void cardsRepeatEveryRowFourTimesAndSwipingDropsTheHeadCard() {
        TabTwoFragment cards = openCards();
        assertEquals(4 * 21, cards.dataList.size());
        // iconResId follows the head card: its src value picks the mipmap icon_widget_bg_<src>.
        assertEquals(cards.getResources().getIdentifier("icon_widget_bg_" + cards.dataList.get(0).getSrc(), "mipmap", "com.vr9.cv62.tvl"), cards.iconResId);

        OfficialData second = cards.dataList.get(1);
        // A left swipe removes the head card. The size drops by one, the second card becomes the
        // head and the icon follows it.
        cards.sfav_card.getTopCardListener().selectLeft();
        idle(1000);
        assertEquals(4 * 21 - 1, cards.dataList.size());
        assertEquals(second, cards.dataList.get(0));
        assertEquals(cards.getResources().getIdentifier("icon_widget_bg_" + second.getSrc(), "mipmap", "com.vr9.cv62.tvl"), cards.iconResId);

        // The list is cut to one card to test the end. Swiping that card must show the end toast
        // and leave it in the list, so the size stays 1.
        cards.dataList.subList(1, cards.dataList.size()).clear();
        cards.adapter.notifyDataSetChanged();
        idle();
        cards.sfav_card.getTopCardListener().selectRight();
        idle(1000);
        assertEquals("已经到底了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cards.dataList.size());
    }

    @Test
    public void starCollectsEveryRowOfTheNameIdAndADeletedFavouriteClearsTheCopies() {
        TabTwoFragment cards = openCards();
        OfficialData head = cards.dataList.get(0);

        // The star on the shown card marks the head row as collected and stores it with isCollect
        // 1. The home count must then read one.
        cards.sfav_card.getSelectedView().findViewById(R.id.iv_collect).performClick();
        assertTrue(head.getCollect());
        assertEquals(head.getNameId(), LitePal.where("isCollect = ?", "1").find(OfficialData.class).get(0).getNameId());
        assertEquals("1 条", main.homeFragment.tv_collect_num.getText().toString());

        // Event code 4 with a nameId must clear the collected flag on every card object with that
        // nameId. The shown star must go back to the unselected icon.
        EventBus.getDefault().post(new MessageEvent(4, head.getNameId()));
        for (OfficialData card : cards.dataList) {
            assertFalse(card.getCollect());
        }
        ImageView star = cards.sfav_card.getSelectedView().findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.icon_collect_n, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void staleCopiesOfASentenceKeepTheFlagsSetThroughOtherCopies() {
        TabTwoFragment cards = openCards();
        OfficialData head = cards.dataList.get(0);
        cards.tv_preview.performClick();
        // a phone parcels the intent, so the preview gets its own copy of the row
        Parcel parcel = Parcel.obtain();
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The copy rebuilt from the parcel is applied in the preview screen, so the card object in
        // the stack is not the one that changed.
        open(DesktopPreviewActivity.class, Intent.CREATOR.createFromParcel(parcel)).tv_apply.performClick();

        idle(600);
        cards.sfav_card.getSelectedView().findViewById(R.id.iv_collect).performClick();
        OfficialData row = LitePal.where("nameId = ?", head.getNameId()).find(OfficialData.class).get(0);
        // Starring the stale card after applying through the copy must leave both flags set in the
        // stored row.
        assertTrue(row.getApply() && row.getCollect());

        // the home tile's copy, loaded at start, is applied after the star
        HomeFragment home = main.homeFragment;
        // The loop has no body. It only moves the home tile's index to the row with the head
        // card's nameId.
        for (home.currentIndex = 0; !home.officialList.get(home.currentIndex).getNameId().equals(head.getNameId()); home.currentIndex++) {
        }
        home.cl_widget_bg.performClick();
        follow(main, DesktopPreviewActivity.class).tv_apply.performClick();
        row = LitePal.where("nameId = ?", head.getNameId()).find(OfficialData.class).get(0);
        // Applying through the home copy, loaded before the star, must not clear the collected
        // flag.
        assertTrue(row.getApply() && row.getCollect());
    }

    @Test
    public void previewOpensTheTopCard() {
        TabTwoFragment cards = openCards();
        cards.tv_preview.performClick();
        // The preview intent carries the head card itself as its officialData extra.
        assertEquals(cards.dataList.get(0), shadowOf(main).getNextStartedActivity().getSerializableExtra("officialData"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void grantedStorageSavesTheWholeCardOnceAsAPng() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        TabTwoFragment cards = openCards();
        // a sentence that wraps
        for (int i = 0; !cards.dataList.get(0).getText().equals("每一个清晨，都是重新开始的机会。"); i++) {
            Collections.swap(cards.dataList, 0, i);
        }
        cards.tv_download.performClick();
        idle();

        // The file name ends with the head card's nameId, under moduleToolBox in the storage path.
        File file = new File(CommonUtil.getStoragePath() + "/moduleToolBox/picture" + cards.dataList.get(0).getNameId() + ".png");
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(file)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // The saved image has cl_foot's size and equals a drawing of it with the wrapped title, so
        // the whole card with every line was captured.
        assertEquals(cards.cl_foot.getWidth(), saved.getWidth());
        assertEquals(cards.cl_foot.getHeight(), saved.getHeight());
        assertEquals(cards.dataList.get(0).getText(), cards.tv_title.getText().toString());
        assertTrue(cards.tv_title.getLineCount() > 1);
        Bitmap laidOut = Bitmap.createBitmap(cards.cl_foot.getWidth(), cards.cl_foot.getHeight(), Bitmap.Config.ARGB_8888);
        cards.cl_foot.draw(new Canvas(laidOut));
        assertTrue(laidOut.sameAs(saved));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be gone once saving has finished.
        assertNull(LoadingUtil.dialog);

        idle(600);
        cards.tv_download.performClick();
        idle();
        // A second save of the same card must only report that it is already saved.
        assertEquals("图片已保存", toastText());
    }

    @Test
    public void deniedStorageShowsTheSettingsTip() {
        TabTwoFragment cards = openCards();
        cards.tv_download.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        // The click requests permission, and feeding a denial for both to the activity must show
        // the settings tip.
        main.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("请到设置-应用-权限管理中开启存储权限", ShadowToast.getTextOfLatestToast());
    }
}
