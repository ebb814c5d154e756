/*
 * Lists the member's received push notifications on a data-binding base activity. initData relies
 * on prefData having been set in initParam. It sets up the header and list, shows the push-off
 * notice from preferences, clears the stored push count and the icon badge, and then requests the
 * list. The result chooses between the list and a message block, and showMessage rebuilds that
 * block from scratch on every call.
 */
package com.alvobex.beautynus.screen.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alvobex.beautynus.R;
import com.alvobex.beautynus.adapter.NotificationHistoryRecyclerAdapter;
import com.alvobex.beautynus.analysis.TrackingHelper;
import com.alvobex.beautynus.api.APICallRuller;
import com.alvobex.beautynus.api.ActionResponseListener;
import com.alvobex.beautynus.api.NotificationObject;
import com.alvobex.beautynus.api.call.CallNotiListData;
import com.alvobex.beautynus.databinding.ActivityNotificationHistoryBinding;
import com.alvobex.beautynus.preference.PrefData;
import com.alvobex.beautynus.utils.BadgeIconUtil;
import com.garnolor.mvvm.base.BaseActivity;
import com.garnolor.mvvm.base.BaseViewModel;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * The push messages the member has received. Opening it counts them as read (the badge clears);
 * with no messages it says so, and with notifications turned off it says that too.
 */
public class NotificationHistoryActivity extends BaseActivity<ActivityNotificationHistoryBinding, BaseViewModel> {

    public PrefData prefData;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_notification_history;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initParam() {
        super.initParam();
        prefData = PrefData.getInstance(this);
    }

    @Override
    public void initData() {
        super.initData();
        TrackingHelper.logScreen("뷰티엔젤>알림", "alert");

        binding.topView.tv2depthHead.setText(getString(R.string.str_notification_history_title));
        // The header back button calls finish directly, wrapped in an event span.
        binding.topView.bt2depthHeadBack.setOnClickListener(v -> {
            IMQAMpmAgent.getInstance().startEvent("com/alvobex/beautynus/screen/menu/NotificationHistoryActivity", "onClick");
            finish();
            IMQAMpmAgent.getInstance().endEvent("com/alvobex/beautynus/screen/menu/NotificationHistoryActivity", "onClick");
        });
        binding.rvNotificationHistory.setLayoutManager(new LinearLayoutManager(this));

        // Notifications turned off in the settings: say so above the list.
        boolean pushOff = !"Y".equals(prefData.getPREF_APP_NORMAL_PUSH());
        showMessage(binding.llNotificationHistoryOff, pushOff, "알림이 꺼져 있습니다. 설정에서 알림을 켜 주세요.");

        // The messages are read now: the badge on the main screen and the app icon clears.
        prefData.clearPushCnt();
        BadgeIconUtil.updateIconBadge(this);

        // Runs last, after the count and badge are cleared, so they stay cleared even if this
        // request fails.
        loadNotifications();
    }

    public final void loadNotifications() {
        showProgressDialog();
        APICallRuller.getInstance().addCall(new CallNotiListData(mContext, new ActionResponseListener<NotificationObject>() {
            @Override
            public void onResponse(NotificationObject response) {
                dismissProgressDialog();
                // A null body, a null list and an empty list are all treated alike: the empty
                // message shows and the list hides. Only a non-empty list gets a new adapter.
                boolean empty = response == null || response.getList() == null || response.getList().isEmpty();
                showMessage(binding.llNotificationHistoryDefault, empty, "받은 알림이 없습니다.");
                binding.rvNotificationHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (!empty) {
                    binding.rvNotificationHistory.setAdapter(new NotificationHistoryRecyclerAdapter(response.getList(), NotificationHistoryActivity.this));
                }
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                // A failure reuses the empty-state block, but with the generic error string
                // instead of the no-messages text.
                showMessage(binding.llNotificationHistoryDefault, true, getString(R.string.str_summember_29));
                binding.rvNotificationHistory.setVisibility(View.GONE);
            }
        }));
        APICallRuller.getInstance().runNext();
    }

    /**
     * Clears the block on every call, so repeated calls never stack messages. When show is false
     * the block is left empty and gone, and the message argument is not used.
     */
    public final void showMessage(LinearLayout layout, boolean show, String message) {
        layout.removeAllViews();
        if (show) {
            TextView text = new TextView(this);
            text.setPadding(48, 48, 48, 48);
            text.setText(message);
            layout.addView(text);
        }
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
