/*
 * Declares a ViewBinding that binds no views; its getRoot returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemPayeeTransferBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
