/*
 * Show listener that, when the shown dialog is a BottomSheetDialog with a behavior, sets that
 * behavior's state to code 3. Any other dialog type is ignored.
 */
package com.garnedor.bestbudget.base;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = null;
        // A null dialog fails instanceof, so it is skipped like any dialog that is not a bottom
        // sheet.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }
        if (bottomSheetDialog != null) {
            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            if (behavior != null) {
                behavior.setState(3);
            }
        }
    }
}
