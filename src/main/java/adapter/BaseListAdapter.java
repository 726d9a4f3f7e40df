/*
 * Keeps the adapter's rows in a private list. Subclasses build and bind the view holders and reach
 * the rows through getItems and itemCallback. The row count always follows that list's size.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.library.ItemTypeCallback;

/**
 * A RecyclerView adapter that holds its items; setting them redraws the list.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Object> items = new ArrayList<>();
    public final ItemTypeCallback itemCallback;

    public BaseListAdapter(ItemTypeCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    public final List getItems() {
        return items;
    }

    /**
     * Clearing first makes the new list replace the old rows instead of being appended to them.
     * The elements are copied in, so a later change to the caller's list does not reach the
     * adapter. notifyDataSetChanged then rebinds every row.
     */
    public final void setItems(List list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
