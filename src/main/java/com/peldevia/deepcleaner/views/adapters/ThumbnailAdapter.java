/*
 * Shows only each AppInfo entry's icon, one image per row, from a single inflated layout. Items
 * come in through setItems, and a null list shows nothing. Each create call and each bind call
 * writes a debug log line under the tag "xxx".
 */
package com.peldevia.deepcleaner.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AppInfo> items;

    public ThumbnailAdapter(Context context) {
        this.context = context;

        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems.
        return items != null ? items.size() : 0;
    }

    //Inflates a new view and creates a new holder object
    public ThumbnailHolder createHolder(ViewGroup parent, int itemType) {
        // Logged once for each new row view. Binds are logged separately, so comparing the two
        // counts shows how often rows are reused rather than built.
        Log.d("xxx", "onCreateViewHolder");
        return new ThumbnailHolder(inflater.inflate(R.layout.aq, parent, false));
    }

    // So classes extending RecyclerView.Adapter must override this onBindViewHolder method, which is used to actually set the values
    // of the different views in your layout.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ThumbnailHolder)holder, position);
    }

    public void bindHolder (ThumbnailHolder holder, int position) {
        Log.d("xxx", "onBindViewHolder");
        // Only the icon is read here; the entry's other fields are not shown.
        final AppInfo appInfo = items.get(position);

        holder.icon.setImageDrawable(appInfo.getIcon());
    }

    public void setItems(List<AppInfo> items) {
        // Only swaps the reference; nothing here tells RecyclerView to redraw.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    /**
     * Keeps the single image view, looked up once when the row is inflated.
     */
    class ThumbnailHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public ThumbnailHolder(View itemView) {
            super(itemView);

            icon = (ImageView)itemView.findViewById(R.id.eh);
        }
    }

}
