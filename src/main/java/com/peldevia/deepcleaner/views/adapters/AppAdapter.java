/*
 * Shows a list of AppInfo2 entries as rows, each with an icon, a name, a formatted memory size and
 * a checkbox. RecyclerView calls onCreateViewHolder, which hands off to createHolder. createHolder
 * builds a JunkItemLayout view and wraps its child views in an AppHolder. onBindViewHolder casts
 * the holder back and fills it from the entry at that position. Ticking a box writes into that
 * entry's checked field through an AppCheckListener, so the list given to the constructor is both
 * what is shown and where the selections are kept.
 */
package com.peldevia.deepcleaner.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevia.deepcleaner.model.AppInfo2;
import com.peldevia.deepcleaner.util.StorageInfo;
import com.peldevia.deepcleaner.views.deepboost.JunkItemLayout;

import java.util.List;

import org.a.a.e_2;

public final class AppAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so the row count and stored selections follow whatever the
     * caller later does to this list.
     */
    private final List<AppInfo2> items;

    public AppAdapter(List<AppInfo2> data) {
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final AppAdapter.AppHolder createHolder(ViewGroup parent, int viewType) {
        // A new layout object is made for each holder, because the holder keeps that layout's
        // child views for as long as the row lives.
        JunkItemLayout ui = new JunkItemLayout();
        e_2.a_2 companion = e_2.a_5;

        Context context = parent.getContext();
        // The built view becomes the row root, and the layout object is passed on so the holder
        // can take its child views from it.
        View view = ui.createView(e_2.a_2.a(companion, context, parent, false, 4, null));
        return new AppAdapter.AppHolder(view, ui);
    }

    // So classes extending RecyclerView.Adapter must override this onBindViewHolder method, which is used to actually set the values
    // of the different views in your layout.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever returns an AppHolder.
        bindHolder((AppAdapter.AppHolder)holder, position);
    }

    public void bindHolder (AppAdapter.AppHolder holder, int position) {
        AppInfo2 info = this.items.get(position);

        holder.getIcon().setImageDrawable(info.icon);
        holder.getName().setText(info.name);
        holder.getSize().setText(StorageInfo.formatSize(info.memorySize));
        // The new listener goes on before setChecked. On a recycled holder, the box update then
        // writes to this entry and not to the one the holder showed before, and setChecked only
        // rewrites info.checked with its own value.
        holder.getCheckBox().setOnCheckedChangeListener(new AppCheckListener(info));
        holder.getCheckBox().setChecked(info.checked);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    /**
     * Caches the row's four child views once, when the row is built, so binding does no view
     * lookups.
     */
    public final class AppHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        private final ImageView icon;
        private final TextView name;
        private final TextView size;

        public AppHolder(View item, JunkItemLayout ui) {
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
