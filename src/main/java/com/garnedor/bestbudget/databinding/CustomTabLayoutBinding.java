package com.garnedor.bestbudget.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** Binding of a custom tab of the transactions screen (declared there, not inflated yet). */
public final class CustomTabLayoutBinding implements ViewBinding {
  private final View rootView;

  public CustomTabLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
