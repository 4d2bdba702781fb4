package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for the account type fragment. Its only view is a ComposeView.
 */
public abstract class FragmentAccountTypeBinding extends ViewDataBinding {
  public static final int NONE;

  public final ComposeView composeView2;

  static {
    NONE = 0;
  }

  public FragmentAccountTypeBinding(DataBindingComponent bindingComponent, View root,
      ComposeView composeView2) {
    // A count of 0 local fields means no observable fields are watched for changes.
    super(bindingComponent, root, 0);
    this.composeView2 = composeView2;
  }
}
