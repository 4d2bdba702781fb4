/*
 * Wraps the delete-account layout, a LinearLayoutCompat root holding one ComposeView. inflate
 * inflates it with no parent and looks the ComposeView up with findViewById, so a missing id
 * leaves composeView null instead of failing.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final ComposeView composeView;

  public FragmentDeleteAccountBinding(LinearLayoutCompat rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_delete_account, null, false);
    // Both casts are unchecked at compile time, so a root of another type, or another widget under
    // composeView, throws ClassCastException here.
    return new FragmentDeleteAccountBinding((androidx.appcompat.widget.LinearLayoutCompat) root,
        (androidx.compose.ui.platform.ComposeView) root.findViewById(com.garnedor.bestbudget.R.id.composeView));
  }
}
