/*
 * Lists stored OfficialData records in a swipe-to-delete vertical list: favorites when the "type"
 * extra is 0, history when it is 1. initView must call setupSwipeMenu and setupAdapter before
 * loadData, because loadData pushes each query result into the adapter. Tapping a row opens
 * DesktopPreviewActivity with that record. Deleting a row clears the record's collect or apply
 * flag in LitePal and posts bus event 4 or 5, and this activity's own listener answers that event
 * by reloading. The empty-state tip is set only after the first load in initView.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.OfficialData;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.desktop.DesktopThemeAdapter;
import app.shared.module.core.util.CommonUtil;
import app.shared.module.core.util.event.MessageEvent;

import java.util.List;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class FunctionActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_none_tips)
    public TextView tv_none_tips;
    @BindView(R.id.rv_theme)
    public SwipeRecyclerView rv_theme;

    public int type;//0-收藏 1-应用
    public DesktopThemeAdapter adapter;
    public List<OfficialData> items;
    /**
     * Row height in pixels, computed in setupSwipeMenu and reused as the delete button height so
     * the button fills the row.
     */
    public int itemHeight;

    @Override
    public int getLayout() {
        return R.layout.activity_function;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        // A missing extra gives 0, so the screen defaults to favorites.
        type = getIntent().getIntExtra("type", 0);
        tv_title.setText(type == 0 ? "收藏夹" : "历史组件");
        setupSwipeMenu();
        setupAdapter();
        loadData();
        // Checked only once here; reloads triggered later by bus events do not show or hide the
        // tip.
        if (items.size() == 0) {
            tv_none_tips.setVisibility(View.VISIBLE);
            if (type == 0) {
                tv_none_tips.setText("暂无收藏");
            } else {
                tv_none_tips.setText("暂未历史组件");
            }
        }
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Types 4 and 5 are the events posted by the delete handler below, so each delete
                // is followed by a reload; all other event types are ignored.
                if (event.getType() == 5 || event.getType() == 4) {
                    loadData();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void setupAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_theme.setLayoutManager(manager);
        adapter = new DesktopThemeAdapter(this, items, new DesktopThemeAdapter.OnThemeClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isFastClick()) return;
                Intent intent = new Intent(FunctionActivity.this, DesktopPreviewActivity.class);
                // items is read when the row is clicked, so the position indexes the list from the
                // most recent loadData.
                intent.putExtra("officialData", items.get(position));
                startActivity(intent);
            }
        });
        rv_theme.setAdapter(adapter);
    }

    public final void setupSwipeMenu() {
        // Screen width minus 36dp of margins is scaled by 438/933. For example, a 1080px-wide
        // screen at density 3 gives 1080-108 = 972, and 972*438/933 = 456 px (integer division).
        itemHeight = (CommonUtil.getScreenWidth(this) - SizeUtils.dp2px(36f));
        itemHeight = itemHeight * 438 / 933;
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(FunctionActivity.this);
                deleteItem.setBackground(R.drawable.bg_ec2424_20);
                deleteItem.setText("删除");
                deleteItem.setTextColor(Color.WHITE);
                deleteItem.setTextSize(16);
                deleteItem.setWidth(SizeUtils.dp2px(81f));
                deleteItem.setHeight(itemHeight);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge bridge, int adapterPosition) {
                // Position 0 is the only menu item, the delete button added by the creator above.
                if (bridge.getPosition() == 0) {
                    if (isFastClick()) return;
                    // 先关闭菜单
                    bridge.closeMenu();
                    OfficialData data = items.get(adapterPosition);
                    if (type == 0) {
                        // Only the flag matching this screen's list is cleared, so a record
                        // removed from history stays in favorites and the reverse.
                        data.setCollect(false);
                    } else if (type == 1) {
                        data.setApply(false);
                    }
                    // Writes the cleared flag to every stored row with this nameId, not only to
                    // the in-memory object.
                    data.updateAll("nameId = ?", data.getNameId());
                    if (type == 0) {
                        // Favorites post type 4 with the nameId, and history posts type 5 with
                        // true; both types trigger loadData in this activity's listener.
                        postEventBus(4, data.getNameId());
                    } else if (type == 1) {
                        postEventBus(5, true);
                    }
                    ToastUtils.showShort("删除成功");
                }
            }
        };
        rv_theme.setSwipeMenuCreator(mSwipeMenuCreator);
        rv_theme.setOnItemMenuClickListener(mMenuItemClickListener);
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // Skips the query and the adapter update once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (type == 0) {
            // Favorites are shown newest first by collectTime; history below is shown newest first
            // by applyTime.
            items = LitePal.where("isCollect = ?", "1").order("collectTime desc").find(OfficialData.class);
        } else {
            items = LitePal.where("isApply = ?", "1").order("applyTime desc").find(OfficialData.class);
        }
        adapter.setItems(items);
    }

}
