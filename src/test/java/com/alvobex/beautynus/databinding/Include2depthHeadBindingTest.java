package com.alvobex.beautynus.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assume.assumeTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.alvobex.beautynus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Include2depthHeadBindingTest {
    @Test
    public void inflatedHeadIsMappedIntoItsBinding() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.include_2depth_head, null);
        assertEquals("layout/include_2depth_head_0", root.getTag());

        Include2depthHeadBinding binding = new Include2depthHeadBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.lyHeader);
        // The back button keeps the id the screens use by number.
        assertEquals(2131361929, R.id.bt_2depth_head_back);
        assertSame(root.findViewById(2131361929), binding.bt2depthHeadBack);
        assertSame(root.findViewById(R.id.ivBack), binding.ivBack);
        assertSame(root.findViewById(R.id.tv_2depth_head), binding.tv2depthHead);
        // The layout tag is replaced by the binding itself.
        assertNull(root.getTag());
        assertSame(binding, root.getTag(R.id.dataBinding));

        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }

    /**
     * An included bound layout is found under the slot that includes it and bound into its own
     * slot. This goes through the app's mapper, which is in the build once every binding class is.
     */
    @Test
    public void includedHeadIsBoundIntoTheScreenBinding() {
        assumeTrue(getClass().getClassLoader().getResource("com/alvobex/beautynus/DataBinderMapperImpl.class") != null);
        ActivityNotificationHistoryBinding binding =
                ActivityNotificationHistoryBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));

        View head = binding.topView.getRoot();
        assertSame(((ActivityNotificationHistoryBindingImpl) binding).mboundView1, head.getParent());
        assertEquals(R.id.top_view, head.getId());
        assertSame(head.findViewById(R.id.tv_2depth_head), binding.topView.tv2depthHead);
        assertSame(binding.getRoot().findViewById(R.id.rv_notification_history), binding.rvNotificationHistory);
        // Binding an already bound root hands back its binding.
        assertSame(binding.topView, Include2depthHeadBinding.bind(head));
    }
}
