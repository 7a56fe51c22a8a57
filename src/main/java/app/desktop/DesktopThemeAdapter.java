/*
 * Shows OfficialData entries in a RecyclerView, each as its text over a background looked up by
 * name, and reports taps by position to an optional listener. setItems swaps in a new list and
 * refreshes all rows; onBindViewHolder builds a mipmap name from the entry's src and resolves it
 * at run time through getIdentifier against the app's own package, read once from ApplicationInfo
 * in the constructor.
 */
package app.desktop;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hwnf.o82.xq5.R;
import com.vr9.cv62.tvl.bean.OfficialData;

import java.util.List;

public class DesktopThemeAdapter extends RecyclerView.Adapter {
    public List<OfficialData> items;
    public Context context;
    public ApplicationInfo applicationInfo;

    public DesktopThemeAdapter(Context context, List<OfficialData> items, OnThemeClickListener listener) {
        applicationInfo = context.getApplicationInfo();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public OnThemeClickListener listener;

    /**
     * Keeps the new list by reference and redraws all rows, since which rows changed is not known.
     */
    public void setItems(List<OfficialData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        themeViewHolder.title.setText(items.get(position).getText());
        // For an entry whose src is 3 the name is icon_widget_3; getIdentifier returns 0 when no
        // mipmap has that name, and setBackgroundResource(0) removes the container's background.
        String src = "icon_widget_"+items.get(position).getSrc();
        int drawableResourceId = context.getResources().getIdentifier(src, "mipmap",
                applicationInfo.packageName);
        themeViewHolder.container.setBackgroundResource(drawableResourceId);
        themeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_desktop_theme, parent, false);
        return new ThemeViewHolder(layout);
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ConstraintLayout container;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_text);
            container = itemView.findViewById(R.id.cl_src);
        }
    }

    public interface OnThemeClickListener {
        void onItemClick(int pos);
    }
}
