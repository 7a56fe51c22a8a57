/*
 * Supplies views for a list of SentenceItem entries to an AdapterView, each showing the item's
 * image, title and content. getView inflates a row layout only when no recycled view is passed,
 * caching its three child views in a holder stored as the view's tag, and then rebinds all three
 * fields for the current position on every call. notifyDataSetChanged first restores the first of
 * animatedViews to the stored offsets and rotation, but only when that list holds exactly four
 * views.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.SentenceItem;

import com.hwnf.o82.xq5.R;

import java.util.ArrayList;
import java.util.List;

public class SentenceListAdapter extends BaseAdapter {
    public List<SentenceItem> items;
    public Context context;
    public List<View> animatedViews = new ArrayList<>();

    public SentenceListAdapter(Context context, List<SentenceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position and rotation the first animated view is reset to; all three start at 0.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    public float rotation;

    @Override
    public void notifyDataSetChanged() {
        if (animatedViews.size() == 4) {
            animatedViews.get(0).setX(offsetX);
            animatedViews.get(0).setY(offsetY);
            animatedViews.get(0).setRotation(rotation);
            animatedViews.get(0).animate().setListener(null);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("SentenceListAdapter", position + ":" + System.currentTimeMillis());
        // A recycled view already carries its holder as a tag, so only a null convertView is
        // inflated and every path reaches the getTag cast with a holder set.
        if (convertView == null) {
            Log.i("SentenceListAdapter", position + ":" + System.currentTimeMillis());
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_c11, parent, false);
            SentenceItemViewHolder viewHolder = new SentenceItemViewHolder();
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.source = convertView.findViewById(R.id.iv_src);
            viewHolder.content = convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        }
        SentenceItemViewHolder viewHolder = (SentenceItemViewHolder) convertView.getTag();
        viewHolder.source.setImageResource(items.get(position).getImageResId());
        viewHolder.content.setText(items.get(position).getContent());
        viewHolder.title.setText(items.get(position).getTitle());
        return convertView;
    }

    public class SentenceItemViewHolder {
        public TextView title;
        public ImageView source;
        public TextView content;
    }
}
