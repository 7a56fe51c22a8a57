/*
 * Builds a view for one image item, sets its drawable from the given resource id and reports taps
 * by position to an optional listener, ignoring taps that come less than a second after the last
 * accepted one; that stamp is one field shared by every view built here.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hwnf.o82.xq5.R;

public class ImageItemViewProvider implements g.g.a.c.a<Integer> {
    public OnImageItemClickListener listener;

    public void setListener(OnImageItemClickListener listener) {
        this.listener = listener;
    }

    public long lastClickTime = 0;

    @Override
    public View a(Context context, final int position, Integer data) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fragment_b9, null);
        ImageView ivAd = view.findViewById(R.id.iv_ad_home);
        ivAd.setImageResource(data);
        view.setOnClickListener(v -> {
            // ignore clicks within one second of the previous one
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            } else {
                // Only accepted taps move the stamp: after one at 5000 ms, a tap at 5800 ms is
                // dropped and one at 6000 ms passes, since 1000 is not below 1000.
                lastClickTime = System.currentTimeMillis();
            }
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        return view;
    }

    public interface OnImageItemClickListener {
        void onItemClick(int position);
    }
}
