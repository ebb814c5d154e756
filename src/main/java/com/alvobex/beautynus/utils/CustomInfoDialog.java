/*
 * Shows a titled dialog listing strings in a vertical RecyclerView, with a close button. The
 * constructor stores the title and items. onCreate inflates the layout, wires the close button to
 * dismiss, and fills a new CustomInfoDialogRecyclerAdapter with the items.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.beautynus.R;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;

public class CustomInfoDialog extends Dialog {

    public ButtonWrap closeButton;

    /**
     * Kept for the layout manager and the adapter that onCreate builds.
     */
    public Context context;

    public RecyclerView contentsList;
    public CustomInfoDialogRecyclerAdapter adapter;

    public String title;
    /**
     * Must not be null, since the adapter's addAll throws on a null list. The adapter copies the
     * entries into its own list, so later changes here don't reach the displayed rows.
     */
    public ArrayList<String> items;
    public TextView titleText;

    public CustomInfoDialog(@NonNull Context context, String title, ArrayList<String> contentsItems) {
        super(context, R.style.Theme_CustomDialog);
        this.context = context;
        this.title = title;
        this.items = contentsItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_info);

        closeButton = findViewById(R.id.bt_2depth_head_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close click is bracketed by IMQAMpmAgent startEvent/endEvent, keyed by the
                // anonymous class path and method name.
                IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/utils/CustomInfoDialog$1", "onClick");
                dismiss();
                IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/utils/CustomInfoDialog$1", "onClick");
            }
        });

        titleText = findViewById(R.id.tv_2depth_head_title);
        titleText.setText(title);

        contentsList = findViewById(R.id.rc_dialog_contents);
        // Vertical and not reversed, so items appear top to bottom in list order.
        contentsList.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));

        adapter = new CustomInfoDialogRecyclerAdapter(context);
        adapter.addItem(items);

        contentsList.setAdapter(adapter);

    }

}
