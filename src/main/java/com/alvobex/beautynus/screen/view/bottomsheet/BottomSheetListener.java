/*
 * Callbacks that report a selection either by one position or by a group and child position.
 */
package com.alvobex.beautynus.screen.view.bottomsheet;

public interface BottomSheetListener {
    void onBasicPopupListener(int layoutPosition);
    void onRecyclerListener(int groupPosition,int childPosition);
}
