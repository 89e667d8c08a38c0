/*
 * Shows CacheItem entries as rows with an icon, a label, a formatted size and a checkbox, built
 * from a JunkItemLayout. onCreateViewHolder hands off to createHolder, which makes the layout view
 * and wraps it in a CacheHolder. onBindViewHolder casts the holder back and fills it from the item
 * at that position. A CacheCheckListener on each checkbox passes ticks into the item's enabled
 * state, so the caller reads the choices from the same list it passed in.
 */
package com.peldevia.deepcleaner.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevia.deepcleaner.model.CacheItem;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.deepboost.JunkItemLayout;

import java.util.List;

import org.a.a.e_2;

public final class CacheAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so getItemCount and binding always read the list's current contents.
     */
    private final List<CacheItem> items;

    public CacheAdapter(List<CacheItem> data) {
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final CacheAdapter.CacheHolder createHolder(ViewGroup parent, int viewType) {
        JunkItemLayout ui = new JunkItemLayout();
        e_2.a_2 companion = e_2.a_5;

        Context context = parent.getContext();
        View view = ui.createView(e_2.a_2.a(companion, context, parent, false, 4, null));
        return new CacheAdapter.CacheHolder(view, ui);
    }

    // So classes extending RecyclerView.Adapter must override this onBindViewHolder method, which is used to actually set the values
    // of the different views in your layout.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns CacheHolder instances.
        bindHolder((CacheAdapter.CacheHolder)holder, position);
    }

    public void bindHolder (CacheAdapter.CacheHolder holder, int position) {
        CacheItem item = this.items.get(position);

        holder.getIcon().setImageDrawable(item.getIcon());
        holder.getName().setText(item.getLabel());
        holder.getSize().setText(StorageInfo.formatSize(item.getSize()));
        // The listener is replaced before setChecked, so the box update below reaches this item
        // and not one that a recycled holder showed earlier.
        holder.getCheckBox().setOnCheckedChangeListener(new CacheCheckListener(item));
        holder.getCheckBox().setChecked(item.isEnabled());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    /**
     * Holds the four child views taken from the JunkItemLayout that built this row.
     */
    public final class CacheHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        private final ImageView icon;
        private final TextView name;
        private final TextView size;

        public CacheHolder(View item, JunkItemLayout ui) {
            super(item);
            this.icon = ui.getIcon();
            this.name = ui.getName();
            this.size = ui.getSize();
            this.checkBox = ui.getCheckBox();
        }

        public final TextView getSize() {
            return this.size;
        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getName() {
            return this.name;
        }
    }
}
