/*
 * Binds the bottomsheet_fingerprint_dialog layout: inflate builds the tree with no parent and
 * pairs the LinearLayout root with the action button found by ID.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomsheetFingerprintDialogBinding implements ViewBinding {
  public final Button actionButton;

  public final LinearLayout rootLayout;

  public BottomsheetFingerprintDialogBinding(LinearLayout rootLayout, Button actionButton) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  public static BottomsheetFingerprintDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.bottomsheet_fingerprint_dialog, null, false);
    // A missing actionButton is not reported here: findViewById yields null, and the field then
    // holds null.
    return new BottomsheetFingerprintDialogBinding((LinearLayout) root,
        (Button) root.findViewById(com.garnedor.bestbudget.R.id.actionButton));
  }
}
