package com.alvobex.beautynus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.alvobex.beautynus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Include2depthHeadBindingTest {
    /**
     * A screen's binding, made through the app's mapper, binds the 2depth head it includes into the
     * head's own binding, with each view in its field.
     */
    @Test
    public void includedHeadIsBoundIntoTheScreenBinding() {
        // Inflated without a parent, through the generated binding.
        ActivityNotificationHistoryBinding binding =
                ActivityNotificationHistoryBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        View head = binding.topView.getRoot();
        assertEquals(R.id.top_view, head.getId());
        // The back button keeps the id the screens use by number.
        assertEquals(2131361929, R.id.bt_2depth_head_back);
        // The head's back button is found the same way by its number and by the binding field.
        assertSame(head.findViewById(2131361929), binding.topView.bt2depthHeadBack);
        assertSame(head.findViewById(R.id.ivBack), binding.topView.ivBack);
        assertSame(head.findViewById(R.id.tv_2depth_head), binding.topView.tv2depthHead);
        // The list sits outside the included head, so it is looked up from the screen's root.
        assertSame(binding.getRoot().findViewById(R.id.rv_notification_history), binding.rvNotificationHistory);
    }
}
