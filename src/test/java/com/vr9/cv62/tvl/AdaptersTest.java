/*
 * Drives the app's list and pager adapters under Robolectric with two widget images and checks
 * what each row shows and which position a click reports. Clicks land in a shared one-slot array
 * that each lambda writes. shownImage reads back which resource an ImageView's drawable came from.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HomeAdAdapterA;
import app.adapters.HomeAdAdapterB;
import app.adapters.HomeAdAdapterC;
import app.adapters.HomeAdAdapterD;
import app.adapters.ImageItemViewProvider;
import app.adapters.PagerBannerAdapter;
import app.adapters.SentenceListAdapter;
import app.model.SentenceItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Image strips, banner pager, banner item views, sentence list.
 */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    final Context context = RuntimeEnvironment.getApplication();
    final ArrayList<Integer> images = new ArrayList<>(Arrays.asList(R.mipmap.icon_widget_1, R.mipmap.icon_widget_2));
    /**
     * An array rather than an int, so the lambdas can write to it; -1 means no click yet.
     */
    final int[] clicked = {-1};

    static int shownImage(View row, int id) {
        // Robolectric's shadow records the resource id the drawable was built from, which the test
        // compares with R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void imageStripsShowTheirDrawablesAndReportTheClickedPosition() {
        RecyclerView.Adapter<?>[] adapters = {new HomeAdAdapterA(context, images, pos -> clicked[0] = pos),
                new HomeAdAdapterB(context, images, pos -> clicked[0] = pos), new HomeAdAdapterC(context, images, pos -> clicked[0] = pos),
                new HomeAdAdapterD(context, images, pos -> clicked[0] = pos)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView strip = new RecyclerView(context);
            strip.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            strip.setAdapter(adapter);
            // An exact 2000×400 px size gives the horizontal strip room to lay out both items, so
            // child 1 is position 1.
            strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            strip.layout(0, 0, 2000, 400);

            // icon_widget_2 is the second image, so the row at index 1 is bound to position 1.
            assertEquals(R.mipmap.icon_widget_2, shownImage(strip.getChildAt(1), R.id.iv_ad_home));
            strip.getChildAt(1).findViewById(R.id.iv_ad_home).performClick();
            assertEquals(1, clicked[0]);
            // Reset so the next adapter must report its own click rather than pass on this one.
            clicked[0] = -1;
        }
    }

    @Test
    public void bannerPagesReportClicksAndOnlyLivePagesGiveTheirView() {
        PagerBannerAdapter banner = new PagerBannerAdapter(context, images, pos -> clicked[0] = pos);
        FrameLayout pager = new FrameLayout(context);
        // Only position 1 is built, so position 0 never has a live page.
        View page = (View) banner.instantiateItem(pager, 1);

        assertEquals(R.mipmap.icon_widget_2, shownImage(page, R.id.iv_src));
        page.findViewById(R.id.iv_src).performClick();
        assertEquals(1, clicked[0]);
        assertSame(page.findViewById(R.id.cl_scare), banner.getPageView(1));
        assertNull(banner.getPageView(0));

        // destroyItem must both remove the page from the container and drop it from getPageView.
        banner.destroyItem(pager, 1, page);
        assertNull(banner.getPageView(1));
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void bannerItemViewsShareOneSecondClickGuard() {
        ImageItemViewProvider provider = new ImageItemViewProvider();
        provider.setListener(pos -> clicked[0] = pos);
        View first = provider.a(context, 0, R.mipmap.icon_widget_1);
        View second = provider.a(context, 1, R.mipmap.icon_widget_2);
        assertEquals(R.mipmap.icon_widget_2, shownImage(second, R.id.iv_ad_home));

        first.performClick();
        assertEquals(0, clicked[0]);
        // This click comes right after the first one and is dropped by the one-second guard the
        // views share, so clicked still holds 0.
        second.performClick();
        assertEquals(0, clicked[0]);
    }

    @Test
    public void sentenceListShowsImageTitleAndContent() {
        SentenceListAdapter list = new SentenceListAdapter(context, Arrays.asList(
                new SentenceItem(R.mipmap.icon_widget_bg_1, "晨", "风雨之后，总会有光。"),
                new SentenceItem(R.mipmap.icon_widget_bg_7, "Night", "Stay hungry.")));
        FrameLayout parent = new FrameLayout(context);
        View row = list.getView(0, null, parent);
        // Passing the first row back as convertView checks that a reused row is rebound to item
        // 1's image and texts.
        row = list.getView(1, row, parent);

        assertEquals(R.mipmap.icon_widget_bg_7, shownImage(row, R.id.iv_src));
        assertEquals("Night", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Stay hungry.", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }
}
