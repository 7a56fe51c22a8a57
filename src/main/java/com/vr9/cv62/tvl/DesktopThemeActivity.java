/*
 * Lists every stored OfficialData whose classes column equals the theme passed in the intent, in
 * random order, in a vertical RecyclerView. Tapping an item opens DesktopPreviewActivity with that
 * record as a serializable extra. The back button closes the screen.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;

import app.desktop.DesktopThemeAdapter;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class DesktopThemeActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rv_theme)
    public RecyclerView rv_theme;
    public DesktopThemeAdapter adapter;

    public String theme = "";
    /**
     * Filled in initView before setupRecycler; the adapter and the click handler both index into
     * it.
     */
    public List<OfficialData> items;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        theme = getIntent().getStringExtra("theme");
        // Without a theme there is nothing to query, so the screen closes.
        if (theme == null) {
            finish();
            return;
        }
        tv_title.setText(theme);

        // Example: theme "X" returns every row with classes = "X", or an empty list when none
        // match.
        items = LitePal.where("classes = ?", theme).find(OfficialData.class);
        // Shuffled in place before the adapter gets it, so each opening shows a new order while
        // positions still match the adapter.
        Collections.shuffle(items);

        setupRecycler();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    public final void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_theme.setLayoutManager(manager);

        adapter = new DesktopThemeAdapter(this, items, new DesktopThemeAdapter.OnThemeClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps rapid taps from opening several previews.
                if (isFastClick()) {
                    return;
                }
                Intent intent = new Intent(DesktopThemeActivity.this, DesktopPreviewActivity.class);
                // DesktopPreviewActivity reads it back under the same key.
                intent.putExtra("officialData", items.get(position));
                startActivity(intent);
            }
        });
        rv_theme.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_desktop_theme;
    }
}
