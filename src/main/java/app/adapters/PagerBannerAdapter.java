/*
 * Feeds a ViewPager one image page per drawable id in imageIds, and keeps a slot per position
 * holding a view found inside the page while that page exists. instantiateItem inflates and adds
 * the page, binds the image and its tap to the listener, and fills the slot; destroyItem removes
 * the page and empties the slot, so getPageView returns null for pages not currently created. The
 * page view itself is the key object, which isViewFromObject matches by identity.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.hwnf.o82.xq5.R;

import java.util.ArrayList;
import java.util.List;

public class PagerBannerAdapter extends PagerAdapter implements PageViewProvider {
    public List<Integer> imageIds;
    public List<View> pageViews;

    public PagerBannerAdapter(Context context, List<Integer> imageIds, OnPagerClickListener listener) {
        this.imageIds = imageIds;
        this.listener = listener;
        // Pre-filling one null per image lets instantiateItem call set by position; set on a
        // shorter list would throw, so the image list must not grow after construction.
        pageViews = new ArrayList<>();
        for (int i = 0; i < imageIds.size(); i++) {
            pageViews.add(null);
        }
    }

    public OnPagerClickListener listener;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        container.removeView((View) obj);
        pageViews.set(position, null);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View childView = layoutInflater.inflate(R.layout.item_fragment_b2, container, false);
        container.addView(childView);
        bindImage(imageIds.get(position), childView, position);
        ConstraintLayout clScare = childView.findViewById(R.id.cl_scare);
        pageViews.set(position, clScare);
        return childView;
    }

    public final void bindImage(int imageId, View childView, final int position) {
        ImageView image = childView.findViewById(R.id.iv_src);
        image.setImageResource(imageId);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public View getPageView(int pos) {
        return pageViews.get(pos);
    }

    public interface OnPagerClickListener {
        void onItemClick(int pos);
    }
}
