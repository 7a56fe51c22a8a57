/*
 * Supplies rows for a list of OfficialData entries to an AdapterView, each with a background image
 * looked up by name, the entry's text and a collect icon that toggles the entry's collect flag.
 * getView inflates a row only when no recycled view is given, caching its child views in a holder
 * kept as the view's tag, then rebinds image, text and icon for the position on every call.
 * notifyDataSetChanged first puts the first of animatedViews back to the stored offsets and
 * rotation when that list holds exactly four views.
 */
package app.desktop;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hwnf.o82.xq5.R;
import com.vr9.cv62.tvl.bean.OfficialData;

import java.util.ArrayList;
import java.util.List;

public class SentenceAdapter extends BaseAdapter {
    public List<OfficialData> items;
    public Context context;
    public List<View> animatedViews = new ArrayList<>();
    public ApplicationInfo applicationInfo;

    public SentenceAdapter(Context context, List<OfficialData> items,OnSentenceClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        applicationInfo =context.getApplicationInfo();
    }

    public OnSentenceClickListener listener;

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
        Log.i("SentenceAdapter", position + ":" + System.currentTimeMillis());
        if (convertView == null) {
            Log.i("SentenceAdapter", position + ":" + System.currentTimeMillis());
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sentence, parent, false);
            CollectSentenceViewHolder viewHolder = new CollectSentenceViewHolder();
            viewHolder.title = convertView.findViewById(R.id.tv_title);
            viewHolder.source = convertView.findViewById(R.id.iv_src);
            viewHolder.collectIcon = convertView.findViewById(R.id.iv_collect);
            convertView.setTag(viewHolder);
        }
        CollectSentenceViewHolder viewHolder = (CollectSentenceViewHolder) convertView.getTag();
        // An entry whose src is 2 resolves the mipmap named icon_widget_bg_2 in the app's own
        // package.
        String src = "icon_widget_bg_"+items.get(position).getSrc();
        int drawableResourceId = context.getResources().getIdentifier(src, "mipmap",
                applicationInfo.packageName);
        viewHolder.source.setImageResource(drawableResourceId);
        viewHolder.title.setText(items.get(position).getText());
        viewHolder.collectIcon.setImageResource(items.get(position).getCollect() ? R.mipmap.icon_collect_s : R.mipmap.icon_collect_n);
        // Each bind installs a new handler on the icon, replacing the one from the view's earlier
        // position, so a tap always acts on the entry currently shown.
        viewHolder.collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the entry in the shared list in place; the collect time is stamped only
                // when the flag turns on, so turning it off keeps the old time.
                items.get(position).setCollect(!items.get(position).getCollect());
                if (items.get(position).getCollect()) {
                    items.get(position).setCollectTime(System.currentTimeMillis());
                }
                // Only this icon is redrawn, without notifying the adapter, before the listener,
                // which must be set, hears of the position.
                viewHolder.collectIcon.setImageResource(items.get(position).getCollect() ? R.mipmap.icon_collect_s : R.mipmap.icon_collect_n);
                listener.onItemClick(position);
            }
        });
        return convertView;
    }

    public class CollectSentenceViewHolder {
        public TextView title;
        public ImageView source;
        public ImageView collectIcon;
    }

    public interface OnSentenceClickListener {
        void onItemClick(int pos);
    }
}
