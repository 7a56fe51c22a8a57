/*
 * Renders each drawable resource id in imageIds as an image item in a RecyclerView and forwards
 * taps to the listener by position. onCreateViewHolder inflates the item layout without attaching
 * it, leaving that to RecyclerView, and AdViewHolder finds the image view once; onBindViewHolder
 * sets the image for the position and installs a handler that reports that position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hwnf.o82.xq5.R;

import java.util.ArrayList;

public class HomeAdAdapterD extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Integer> imageIds;

    public HomeAdAdapterD(Context context, ArrayList<Integer> imageIds, OnAdClickListener listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;
    }

    public OnAdClickListener listener;

    @Override
    public int getItemCount() {
        // An empty list yields zero items, so nothing is created or bound.
        return imageIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdViewHolder viewHolder = (AdViewHolder) holder;
        viewHolder.image.setImageResource(imageIds.get(position));
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the listener is called without a null
                // check.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_fragment_b5, parent, false);
        return new AdViewHolder(layout);
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_ad_home);
        }
    }

    public interface OnAdClickListener {
        void onItemClick(int pos);
    }
}
