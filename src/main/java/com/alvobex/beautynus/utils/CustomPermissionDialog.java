/*
 * Builds a title-less dialog from dialog_custom_permission, putting title into the heading and
 * titleSub into a fixed message about allowing the permission in settings. The close button only
 * dismisses the dialog. The settings button opens this app's details page in system settings and
 * then dismisses it.
 */
package com.alvobex.beautynus.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvobex.beautynus.R;

/**
 * Shown after a permission was refused: says what needs it (title, e.g. "사진 업로드 시") and which
 * permission (titleSub, e.g. "'저장공간'"), and offers to open the app's settings page where it can
 * be allowed.
 */
public class CustomPermissionDialog extends Dialog {

    /**
     * Kept so that openAppSettings starts the settings page from the context the caller passed.
     */
    public Context context;
    public String title;
    public String titleSub;

    public CustomPermissionDialog(@NonNull Context context, String title, String titleSub) {
        super(context);
        this.context = context;
        this.title = title;
        this.titleSub = titleSub;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_permission);

        ((TextView) findViewById(R.id.tv_custom_permission_title)).setText(title);
        ((TextView) findViewById(R.id.tv_custom_permission_message)).setText(
                titleSub + " 권한이 허용되지 않았습니다.\n[설정] > [권한]에서 허용해 주세요.");

        findViewById(R.id.bt_custom_permission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.bt_custom_permission_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppSettings();
                dismiss();
            }
        });
    }

    public void openAppSettings() {
        // The "package" URI with this app's package name makes settings open this app's own page,
        // not the general list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the page open even when the stored context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            BALog.e(e.toString());
        }
    }
}
