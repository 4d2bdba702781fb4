/*
 * Binds incl_profile_view by id and refuses partial trees. bind first finds the profile text, then
 * five row views in a fixed order, and throws a NullPointerException naming the first id it could
 * not find. inflate always inflates against the parent to get layout params and adds the view
 * itself when asked.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for incl_profile_view: the dashboard's profile popup (name, learn, support, burned, logout, dismiss). */
public final class InclProfileViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView profileText;

  /**
   * Filled from rows by index in the constructor, so the ids array in bind and these assignments
   * must keep the same order.
   */
  @NonNull
  public final View profileLearn, profileSupport, profileBurned, profileLogout, profileDismiss;

  private InclProfileViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView profileText,
      @NonNull View[] rows) {
    this.rootView = rootView;
    this.profileText = profileText;
    this.profileLearn = rows[0];
    this.profileSupport = rows[1];
    this.profileBurned = rows[2];
    this.profileLogout = rows[3];
    this.profileDismiss = rows[4];
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InclProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root;
    // attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.incl_profile_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static InclProfileViewBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.profileLearn, R.id.profileSupport, R.id.profileBurned, R.id.profileLogout, R.id.profileDismiss};
    View[] rows = new View[ids.length];
    // id always holds the last id tried, so the exception below names the view that was missing.
    int id = R.id.profileText;
    AppCompatTextView profileText = ViewBindings.findChildViewById(rootView, id);
    if (profileText != null) {
      for (int i = 0; i < ids.length; i++) {
        id = ids[i];
        rows[i] = ViewBindings.findChildViewById(rootView, id);
        // Stop at the first missing row, leaving id on that row; later slots stay null.
        if (rows[i] == null) break;
      }
      // Because the loop breaks on the first null, a non-null last slot proves every row was
      // found. Example: if profileBurned is missing, the loop stops at i = 2, rows[4] stays null,
      // and the message names profileBurned.
      if (rows[ids.length - 1] != null) return new InclProfileViewBinding((ConstraintLayout) rootView, profileText, rows);
    }
    // Reached when profileText or any row is absent; getResourceName turns the int id into its
    // full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
