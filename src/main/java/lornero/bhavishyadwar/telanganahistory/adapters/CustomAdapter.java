/*
 * Backs a ListView with two parallel string arrays. getCount follows items, and getView fills the
 * item and subitem TextViews of a customlist row from the same index. It reuses convertView when
 * the list recycles a row and inflates a new row otherwise.
 */
package lornero.bhavishyadwar.telanganahistory.adapters;

import lornero.bhavishyadwar.telanganahistory.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per item, showing the item and, beneath it, the subitem at the same index.
 */
public class CustomAdapter extends BaseAdapter {

    private final Context context;
    private final String[] items;
    /**
     * Must be at least as long as items, because getCount ignores its length; a shorter array
     * throws ArrayIndexOutOfBoundsException in getView.
     */
    private final String[] subitems;

    public CustomAdapter(Context context, String[] items, String[] subitems) {
        this.context = context;
        this.items = items;
        this.subitems = subitems;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the arrays carry no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.customlist, parent, false);
        }
        ((TextView) row.findViewById(R.id.item)).setText(items[position]);
        ((TextView) row.findViewById(R.id.subitem)).setText(subitems[position]);
        return row;
    }
}
