/*
 * Lists AppInfo entries, where each entry's type picks both the row layout and how the row is
 * filled. getItemViewType returns the type, RecyclerView passes it to onCreateViewHolder, and
 * createHolder inflates one layout for types 1 and 3 and another for every other type. Types 1 and
 * 3 get a fixed icon and title from resources. Other rows show the app and a switch; each click
 * flips the process-switch flag and keeps the package name in or out of the "ignore_list_process"
 * set in the default preferences.
 */
package com.peldevia.deepcleaner.views.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProcessAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AppInfo> items;
    private SharedPreferences prefs;
    public ProcessAdapter(Context context) {

        this.context = context;

        this.inflater = LayoutInflater.from(this.context);
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the adapter can be attached before setItems.
        return items != null ? items.size() : 0;
    }

    //Inflates a new view and creates a new holder object
    public ProcessHolder createHolder(ViewGroup parent, int itemType) {
        // For example, a type 3 entry is inflated from layout au, while a type 0 or 2 entry uses
        // av.
        return itemType == 1 || itemType == 3 ? new ProcessHolder(inflater.inflate(R.layout.au, parent, false)) :
                new ProcessHolder(inflater.inflate(R.layout.av, parent, false));
    }

    // So classes extending RecyclerView.Adapter must override this onBindViewHolder method, which is used to actually set the values
    // of the different views in your layout.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ProcessHolder)holder, position);
    }

    public void bindHolder (ProcessHolder holder, int position) {
        final AppInfo appInfo = items.get(position);
        // Types 1 and 3 are fixed rows that show only a resource icon and a resource string, and
        // they get no switch handling.
        if (appInfo.getType() == 1) {
            holder.icon.setImageResource(R.drawable.i);
            holder.title.setText(context.getResources().getString(R.string.aq));
        }
        else if (appInfo.getType() == 3) {
            holder.icon.setImageResource(R.drawable.h);
            holder.title.setText(context.getResources().getString(R.string.ap));
        }
        else {
            holder.icon.setImageDrawable(appInfo.getIcon());
            holder.title.setText(appInfo.getName());
            // The switch shows the stored flag; only the click listener changes it.
            holder.toggle.setChecked(appInfo.isProcessSwitchOn());

            holder.toggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appInfo.setProcessSwitchOn(!appInfo.isProcessSwitchOn());
                    // The stored set is copied before editing because sets returned by
                    // SharedPreferences must not be changed in place; a missing key starts empty.
                    Set<String> ignoreList = new HashSet<String>(prefs.getStringSet("ignore_list_process", new HashSet<String>()));
                    // A flag that is now on puts the package name in the set, and off removes it;
                    // apply then saves it without blocking.
                    if (appInfo.isProcessSwitchOn())
                        ignoreList.add(appInfo.getPackageName());
                    else
                        ignoreList.remove(appInfo.getPackageName());
                    prefs.edit().putStringSet("ignore_list_process", ignoreList).apply();
                }
            });
        }
    }

    public void setItems(List<AppInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount, this has no null check. RecyclerView only asks for positions below
        // the count, so it runs only after items has been set.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    class ProcessHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        SwitchCompat toggle;

        ProcessHolder(View itemView) {
            super(itemView);

            // Any exception during the lookups is caught and dropped, leaving the fields not yet
            // assigned as null.
            try {
                icon = (ImageView)itemView.findViewById(R.id.eh);
                title = (TextView)itemView.findViewById(R.id.ei);
                toggle = (SwitchCompat)itemView.findViewById(R.id.ej);
            }
            catch (Exception e) {
            }

        }
    }

}
