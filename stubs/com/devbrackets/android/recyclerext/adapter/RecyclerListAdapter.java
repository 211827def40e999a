/*
 * Stand-in for RecyclerExt (com.devbrackets.android:recyclerext), which no registry here serves:
 * a RecyclerView adapter over a list of items.
 */
package com.devbrackets.android.recyclerext.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private List<T> items = new ArrayList<>();

    /**
     * Replaces the items with a copy of the given list; the caller notifies the change.
     */
    public void set(List<T> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * Returns null for a position outside the items.
     */
    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
