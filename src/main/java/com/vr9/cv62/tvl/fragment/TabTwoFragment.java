/*
 * Shows the stored OfficialData rows as a shuffled, repeating deck of swipeable cards, with a
 * blurred background taken from the top card. loadData fills dataList, then setupCards hands that
 * same list to a SentenceAdapter, so removals or flag changes in dataList are what the cards show
 * after notifyDataSetChanged. Swiping either way drops the head item and refreshes the background,
 * and both buttons act on dataList.get(0), the card on top. The download path asks for storage
 * permission, fills the cl_foot layout with the top card's image and text, and saves it as a PNG.
 * An event of type 4 carrying a nameId clears the collect flag on matching cards.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.vr9.cv62.tvl.DesktopPreviewActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.OfficialData;

import app.desktop.SentenceAdapter;
import app.lib.common.core.util.LoadingUtil;
import app.lib.common.core.util.PermissionUtil;
import app.lib.common.core.util.ViewImageSaver;
import app.shared.module.core.util.CommonUtil;
import app.shared.module.core.util.event.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.litepal.LitePal;

@SuppressLint("NonConstantResourceId")
public class TabTwoFragment extends BaseFragment {
    @BindView(R.id.iv_bottom)
    public ImageView iv_bottom;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.cl_foot)
    public ConstraintLayout cl_foot;
    @BindView(R.id.iv_src)
    public ImageView iv_src;
    @BindView(R.id.tv_download)
    public TextView tv_download;
    @BindView(R.id.tv_preview)
    public TextView tv_preview;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_two;
    }
    @BindView(R.id.sfav_card)
    public SwipeFlingAdapterView sfav_card;
    /**
     * Reassigned by loadData, so the adapter must be built afterwards to hold the list that is
     * actually shown; this initial empty list is discarded.
     */
    public List<OfficialData> dataList = new ArrayList<>();
    public ApplicationInfo appInfo;
    public SentenceAdapter adapter;
    /**
     * Mipmap id of the top card's background, set by loadBottomIcon and reused by saveImage; it is
     * 0 before the first load or when no resource matches the built name.
     */
    public int iconResId;
    /**
     * Order matters: loadData must run before loadBottomIcon and setupCards, which both read
     * dataList, and appInfo must be set before loadBottomIcon uses its packageName.
     */
    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch(tv_preview);
        addScaleTouch(tv_download);
        loadData();
        appInfo = requireContext().getApplicationInfo();
        loadBottomIcon();
        setupCards();
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                if (event.getType() == 4){
                    // The adapter's own click posts an empty string, so such events are skipped
                    // and only events carrying a real nameId change state.
                    if (event.getData().equals("")){
                        return;
                    }
                    updateCollectState((String) event.getData());
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                        // The card view does not rebind the card on top on a data change.
                        adapter.getView(0, sfav_card.getSelectedView(), sfav_card);
                    }
                }
            }
        });
    }
    @OnClick({R.id.tv_download,R.id.tv_preview})
    public void onViewClicked(View view) {
        // Drops a repeated tap so one press cannot open two previews or start two permission
        // requests.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_preview:
                // An empty deck has no top card to preview or save.
                if (dataList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(requireContext(), DesktopPreviewActivity.class);
                intent.putExtra("officialData", dataList.get(0));
                startActivity(intent);
                break;
            case R.id.tv_download:
                if (dataList.size() == 0) {
                    return;
                }

                //存储权限
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // Saving starts only from the callback when every listed permission is granted;
                // otherwise a tip points the user to the app's permission settings.
                PermissionUtil.requestPermission(requireContext(), "storage1", 1033, "存储权限:用于保存图片到相册", permissions, new PermissionUtil.OnPermissionResultListener() {
                    @Override
                    public void onResult(boolean allOk) {
                        if (allOk) {
                            //保存图片
                          saveImage(dataList.get(0));
                        } else {
                            CommonUtil.showTip(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    public final void setupCards() {
        adapter = new SentenceAdapter(requireContext(), dataList,new SentenceAdapter.OnSentenceClickListener(){

            @Override
            public void onItemClick(int position) {
                // Persists this item's current fields to every stored row with the same nameId;
                // the event posted next carries an empty string, which the type-4 listener
                // ignores.
                dataList.get(position).updateAll("nameId = ?",dataList.get(position).getNameId());
                postEventBus(4, "");
            }
        });
        sfav_card.setAdapter(adapter);
        sfav_card.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void onLeftCardExit(Object o) {
                if (dataList.size() > 0) {
                    // The last card is never removed: with one item left the list is kept and a
                    // toast shows, and the notify below redraws that same card, e.g. size 3
                    // becomes 2 while size 1 stays 1.
                    if (dataList.size() != 1) {
                        dataList.remove(0);
                        loadBottomIcon();
                    } else {
                        Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRightCardExit(Object o) {
                // Same handling as a left swipe, so swipe direction makes no difference to the
                // deck.
                if (dataList.size() > 0) {
                    if (dataList.size() != 1) {
                        dataList.remove(0);
                        loadBottomIcon();
                    } else {
                        Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(requireContext(), "已经到底了哦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void removeFirstObjectInAdapter() {
            }

            @Override
            public void onScroll(float scrollProgressPercent) {

            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }
        });
    }

    /**
     * 加载底部布局背景
     */
    public final void loadBottomIcon() {
        // getResources and Glide.with(this) need an attached fragment, and this also runs from
        // swipe callbacks.
        if (isAdded()){
            if (dataList.size() == 0) {
                return;
            }
            // The resource name comes from the top card's src, e.g. a src of 3 gives
            // icon_widget_bg_3 looked up among this package's mipmaps.
            iconResId = getResources().getIdentifier("icon_widget_bg_" + dataList.get(0).getSrc(), "mipmap", appInfo.packageName);
            // Blurs with radius 25 after downsampling by 3, then draws the result into iv_bottom.
            Glide.with(this).load(iconResId).transform(new BlurTransformation(25, 3)).into(iv_bottom);
        }
    }

    /**
     * Leaves dataList empty when no row is stored, since Random.nextInt(0) throws.
     */
    public final void loadData() {
        dataList = LitePal.findAll(OfficialData.class);
        if (dataList.size() == 0) return;
        // The second argument is a random value below the row count, e.g. 0 to 4 for five rows.
        dataList = CommonUtil.shuffle(dataList, new Random().nextInt(dataList.size()));
        // Appending the list to itself twice makes the deck repeat, so more swipes are possible
        // before the last card; the copies are the same objects, not new ones.
        dataList.addAll(dataList);
        dataList.addAll(dataList);
    }

    public final void updateCollectState(String nameId){
        Log.e("TabTwoFragment","更新nameId="+nameId);
        // Every entry with the nameId is changed, since the deck holds several references to each
        // row; this method only touches the objects in memory.
        for (OfficialData data:dataList) {
            if (data.getNameId().equals(nameId)){
                data.setCollect(false);
            }
        }
    }

    public final void saveImage(OfficialData officialData) {
        // The name depends only on nameId, so saving the same card again finds the existing file
        // and stops with a toast.
        String fileName="picture"+officialData.getNameId()+".png";

        File file = new File(CommonUtil.getStoragePath() + "/moduleToolBox/"+fileName);
        if (file.exists()) {
            ToastUtils.showShort("图片已保存");
            return;
        }
        // The views are filled before the save call so the rendered cl_foot shows this card;
        // iconResId is the background loaded for the current top card.
        iv_src.setImageResource(iconResId);
        tv_title.setText(officialData.getText());
        LoadingUtil.show(requireContext(), "图片保存中...");
        try {
            new ViewImageSaver(requireContext(), CommonUtil.getStoragePath() + "/moduleToolBox").save(cl_foot, fileName, new ViewImageSaver.OnSaveListener() {
                @Override
                public void onSaved() {
                    // The callback can arrive after the fragment is detached, when requireActivity
                    // would throw, so it returns early.
                    if (!isAdded()){
                        return;
                    }
                    // Posting to the UI thread lets the callback come from any thread while the
                    // dialog and toast are still handled on the main one.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingUtil.dismiss();
                            Toast.makeText(requireContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown synchronously by the constructor or the save call reach here;
            // the same detach check guards the UI update.
            e.printStackTrace();
            if (!isAdded()){
                return;
            }
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtil.dismiss();
                    Toast.makeText(requireContext(), "图片生成中失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
