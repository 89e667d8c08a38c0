/*
 * Lists AppInfo entries with an icon, a name and a switch, and keeps the switch choices in the
 * default shared preferences. Each click flips the entry's junk-switch flag. It then adds or
 * removes the package name in the "ignore_list_junk" string set, so the choice outlasts the
 * adapter. Items arrive through setItems, and a null list shows no rows.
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

public class JunkAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AppInfo> items;
    private SharedPreferences prefs;
    public JunkAdapter(Context context) {
        this.context = context;

        this.inflater = LayoutInflater.from(this.context);
        // The default preferences file, so any other code reading the same key sees these choices.
        prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    //Inflates a new view and creates a new holder object
    public JunkHolder createHolder(ViewGroup parent, int itemType) {
        return new JunkHolder(inflater.inflate(R.layout.ao, parent, false));
    }

    // So classes extending RecyclerView.Adapter must override this onBindViewHolder method, which is used to actually set the values
    // of the different views in your layout.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((JunkHolder)holder, position);
    }

    public void bindHolder (JunkHolder holder, int position) {
        final AppInfo appInfo = items.get(position);

        holder.icon.setImageDrawable(appInfo.getIcon());
        holder.title.setText(appInfo.getName());
        // Shows the flag as stored in the model; only the click listener below changes it.
        holder.toggle.setChecked(appInfo.isJunkSwitchOn());

        holder.toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appInfo.setJunkSwitchOn(!appInfo.isJunkSwitchOn());
                // The stored set is copied because a set returned by SharedPreferences must not be
                // modified in place; a missing key starts from an empty set.
                Set<String> ignoreList = new HashSet<String>(prefs.getStringSet("ignore_list_junk", new HashSet<String>()));
                // A flag that is now on means the package goes into the set, and off takes it out.
                // Adding a name already present leaves the set unchanged.
                if (appInfo.isJunkSwitchOn())
                    ignoreList.add(appInfo.getPackageName());
                else
                    ignoreList.remove(appInfo.getPackageName());
                // apply saves in the background and returns at once.
                prefs.edit().putStringSet("ignore_list_junk", ignoreList).apply();
            }
        });
    }

    public void setItems(List<AppInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    /**
     * Field initialisers run after super(itemView), so itemView is already set when these lookups
     * happen.
     */
    class JunkHolder extends RecyclerView.ViewHolder {
        ImageView icon = (ImageView)itemView.findViewById(R.id.eh);
        TextView title = (TextView)itemView.findViewById(R.id.ei);
        SwitchCompat toggle = (SwitchCompat)itemView.findViewById(R.id.ej);

        JunkHolder(View itemView) {
            super(itemView);
        }
    }

}
