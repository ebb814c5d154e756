/*
 * Backs a RecyclerView of single-line text rows, binding each string to the tv_dialog_text view of
 * an inflated item_dialog_custom row. The list is created on the first add, so before that
 * getItemCount reports 0 and getItem returns null. Each add, and each clear of an existing list,
 * calls notifyDataSetChanged, which redraws every row.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;

import java.util.ArrayList;

public class CustomInfoDialogRecyclerAdapter extends RecyclerView.Adapter<CustomInfoDialogRecyclerAdapter.DialogRecyclerAdapterViewHolder> {
    
    public ArrayList<String> items;

    public CustomInfoDialogRecyclerAdapter(Context context) {

    }

    public void addItem(String item) {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.add(item);
        notifyDataSetChanged();
    }

    public void addItem(ArrayList<String> itemList) {
        if (items == null) {
            items = new ArrayList<>();
        }

        // Appends rather than replaces, so adding the same list twice shows its entries twice; a
        // null list throws NullPointerException.
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public void clearItem() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null only before the first add; a position outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public String getItem(int position) {
        if (items == null) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DialogRecyclerAdapterViewHolder holder, int position) {

        // RecyclerView binds only positions below getItemCount, so items is non-null whenever this
        // runs.
        holder.textView.setText(items.get(position));

    }

    @NonNull
    @Override
    public DialogRecyclerAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_custom,parent,false);
        return new DialogRecyclerAdapterViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the text view
     * is looked up once per created row.
     */
    public class DialogRecyclerAdapterViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public DialogRecyclerAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_dialog_text);
        }
    }
}
