/*
 * Data-binding class for fragment_account_type, whose only bound view is a ComposeView. The
 * three-argument inflate inflates against the parent without attaching and adds the root itself
 * when asked. bind then wraps the root in FragmentAccountTypeBindingImpl.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnedor.bestbudget.R;

public abstract class FragmentAccountTypeBinding extends ViewDataBinding {
  public static final int NONE;

  public final ComposeView composeView;

  static {
    NONE = 0;
  }

  public FragmentAccountTypeBinding(DataBindingComponent bindingComponent, View root,
      ComposeView composeView) {
    super(bindingComponent, root, 0);
    this.composeView = composeView;
  }

  public static FragmentAccountTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAccountTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_type, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the one-argument inflate passes false,
      // so null is never dereferenced there.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAccountTypeBinding bind(View root) {
    return new FragmentAccountTypeBindingImpl(null, root, root.findViewById(R.id.composeView));
  }
}
