/*
 * A dialog with a title, a message and a vertical list of tappable text rows. items supplies the
 * row labels and tags the matching tag for each row. Each tag is set on its row's TextView so that
 * the one shared clickListener can tell the rows apart through getTag. The inner adapter takes the
 * dialog's items list when it is built and binds each position to the same index in both lists.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;

import java.util.ArrayList;

public class BtnAlertListDialog extends Dialog {

    public String title, message;
    /**
     * These empty lists are replaced by the constructor arguments, which are kept as the same
     * objects, so later changes by the caller show up in the dialog.
     */
    public ArrayList<String> items = new ArrayList<>();
    public ArrayList<String> tags = new ArrayList<>();
    public View.OnClickListener clickListener = null;
    public Context context;

    public TextView titleView, messageView;
    public RecyclerView recyclerView;


    /**
     * tags must have at least as many entries as items, because binding a row reads tags at the
     * same position.
     */
    public BtnAlertListDialog(@NonNull Context context, String message, ArrayList<String> items, ArrayList<String> tags, View.OnClickListener clickListener) {
        super(context, R.style.CustomDialog2);
        this.context = context;
        this.message = message;
        this.items = items;
        this.tags = tags;
        this.clickListener = clickListener;

    }

    public BtnAlertListDialog(@NonNull Context context, String title, String message, ArrayList<String> items, ArrayList<String> tags, View.OnClickListener clickListener) {
        super(context, R.style.CustomDialog2);
        this.context = context;
        this.message = message;
        this.items = items;
        this.tags = tags;
        this.clickListener = clickListener;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        setupViews();
    }

    public final void setupViews() {
        titleView = findViewById(R.id.tv_alert_title);
        messageView = findViewById(R.id.tv_alert_msg);
        recyclerView = findViewById(R.id.rc_dialog);

        if (!StringUtil.isEmpty(title)) {
            titleView.setText(title);
        }
        messageView.setText(message);

        // The adapter is built here, after setContentView, so the RecyclerView exists. The list
        // appears only once onCreate has run, which happens when the dialog is first shown.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerAdapter adapter = new recyclerAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    public class recyclerAdapter extends RecyclerView.Adapter<recyclerAdapter.RecyclerAdapterViewHolder> {

        public ArrayList<String> items;

        public recyclerAdapter(Context context) {
            // Uses the dialog's own list object, so addItem and clearItem also change
            // BtnAlertListDialog.items while it is non-null.
            items = BtnAlertListDialog.this.items;
        }

        public class RecyclerAdapterViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public RecyclerAdapterViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_name);
            }
        }

        @NonNull
        @Override
        public recyclerAdapter.RecyclerAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dialog_list, parent, false);
            return new RecyclerAdapterViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull recyclerAdapter.RecyclerAdapterViewHolder holder, int position) {
            holder.textView.setText(items.get(position));
            // The tag is how the shared listener learns which row was tapped. For example, items
            // ["Edit","Delete"] with tags ["1","2"] give the second row the tag "2".
            holder.textView.setTag(tags.get(position));
            // Every row gets the same listener. With a null clickListener, taps on rows run no
            // handler.
            holder.textView.setOnClickListener(clickListener);
        }

        @Override
        public int getItemCount() {
            // A null items list shows an empty list instead of failing.
            if (items == null) return 0;
            return items.size();
        }

        /**
         * When items is null, a new list is created; that list belongs to the adapter only, not to
         * the dialog. tags is not extended, so every row added here still needs a matching tags
         * entry before it is bound.
         */
        public void addItem(String data) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(data);
            notifyDataSetChanged();
        }

        public void addItem(ArrayList<String> data) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }


        /**
         * Returns null only when there is no list; an out-of-range pos throws from ArrayList.get.
         */
        public String getItem(int pos) {
            if (items == null) {
                return null;
            }
            return items.get(pos);
        }

        public void clearItem() {
            if (items != null) {
                items.clear();
                notifyDataSetChanged();
            }
        }

    }
}
