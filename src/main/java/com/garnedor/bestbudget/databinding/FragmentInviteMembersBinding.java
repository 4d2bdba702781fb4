/*
 * Binds the invite-members layout. inflate builds it unattached and hands the root to bind, which
 * casts it to FrameLayout and fetches composeView through FragmentCreateUpdatePlanBinding.find;
 * getRoot returns that FrameLayout.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentInviteMembersBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeView;

  public FragmentInviteMembersBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentInviteMembersBinding inflate(android.view.LayoutInflater inflater) {
    return bind(inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_invite_members, null, false));
  }

  public static FragmentInviteMembersBinding bind(View rootView) {
    // Unlike the getting-started binding, there is no null check here; a missing composeView
    // yields whatever find returns.
    return new FragmentInviteMembersBinding((FrameLayout) rootView, FragmentCreateUpdatePlanBinding.find(rootView, com.garnedor.bestbudget.R.id.composeView));
  }
}
