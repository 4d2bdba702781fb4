/*
 * A view binding that holds no views; its getRoot returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentAccountIntegrationBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
