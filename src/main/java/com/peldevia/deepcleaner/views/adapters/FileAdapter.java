/*
 * Lists AppInfo entries as file rows inflated from a layout, each showing an icon, a name, a
 * second line, a size and a selection checkbox. Items arrive through setItems and may be null,
 * which shows an empty list. setShowDate decides whether the second line is a timestamp or a path.
 * A click on a row's checkbox flips the entry's selected flag and reports the new value to an
 * optional SelectionListener.
 */
package com.peldevia.deepcleaner.views.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qisike.cleanpro.R;
import com.peldevia.deepcleaner.model.AppInfo;
import com.peldevia.deepcleaner.util.StorageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<AppInfo> items;
    private boolean showDate;
    /**
     * May stay null: clicks then still flip the selection but report nothing.
     */
    private SelectionListener listener;

    /**
     * Called with the state an entry has just moved to, true when it became selected.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean select);
    }

    public FileAdapter(Context context) {
        this.context = context;

        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems is
        // called.
        return items != null ? items.size() : 0;
    }

    //Inflates a new view and creates a new holder object
    public FileHolder createHolder(ViewGroup parent, int itemType) {
        return new FileHolder(inflater.inflate(R.layout.ap, parent, false));
    }

    // So classes extending RecyclerView.Adapter must override this onBindViewHolder method, which is used to actually set the values
    // of the different views in your layout.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FileHolder)holder, position);
    }

    public void bindHolder (final FileHolder holder, int position) {
        final AppInfo appInfo = items.get(position);

        holder.icon.setImageDrawable(appInfo.getIcon());
        holder.title.setText(appInfo.getName());
        if (showDate) {
            // getLastUsed is read as milliseconds since the epoch and shown in the device's
            // default time zone; for example, 0 in a UTC zone prints 1970-01-01 00:00:00.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(appInfo.getLastUsed()));
            holder.date.setText(time);
        }
        else
            holder.date.setText(appInfo.getPath());
        holder.size.setText(StorageInfo.formatSize(appInfo.getSize()));
        holder.checkBox.setChecked(appInfo.isSelected());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the model, not from the box, and the box is then set to
                // match, so both agree after each click. For example, clicking a selected entry
                // leaves it unselected and the listener receives false.
                boolean select = appInfo.isSelected();
                holder.checkBox.setChecked(!select);
                appInfo.setSelected(!select);
                if (listener != null)
                    listener.onSelectionChanged(!select);
            }
        });
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Only swaps the reference; nothing here tells RecyclerView to redraw.
     */
    public void setItems(List<AppInfo> items) {
        this.items = items;
    }

    public void setShowDate(boolean show) {
        this.showDate = show;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createHolder(parent, i);
    }

    /**
     * Looks up the row's views once, when the row is inflated.
     */
    class FileHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        TextView date;
        TextView size;
        AppCompatCheckBox checkBox;

        public FileHolder(View itemView) {
            super(itemView);

            icon = (ImageView)itemView.findViewById(R.id.eh);
            title = (TextView)itemView.findViewById(R.id.ei);
            date = (TextView)itemView.findViewById(R.id.ek);
            size = (TextView)itemView.findViewById(R.id.em);
            checkBox = (AppCompatCheckBox)itemView.findViewById(R.id.el);
        }
    }

}
