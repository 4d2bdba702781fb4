/*
 * Exposes every view of fragment_auth as a final field. inflate builds the tree and bind wraps an
 * existing one; both reach the private constructor, which looks up all seventeen children through
 * find. find is package-private and static, so other bindings in this package share its fail-fast
 * lookup, DialogForgotPinBinding among them.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for fragment_auth, the PIN screen at launch: the PIN entry (layoutEnterMpin, etMpin,
 * ivClose, its show/hide eye) and the new-PIN form (layoutNewPin, tvErrorNewPin).
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvUserName;
  @NonNull public final LinearLayout layoutEnterMpin;
  @NonNull public final ImageView ivLock;
  @NonNull public final EditText etMpin;
  @NonNull public final ImageView ivPinToggle;
  @NonNull public final ImageView ivClose;
  @NonNull public final LinearLayout layoutError;
  @NonNull public final TextView tvError;
  @NonNull public final TextView tvForgotPin;
  @NonNull public final ImageView ivBack;
  /**
   * A plain View, so any view class satisfies this id.
   */
  @NonNull public final View divider;
  @NonNull public final LinearLayout layoutNewPin;
  @NonNull public final EditText etNewPin;
  @NonNull public final EditText etConfirmPin;
  @NonNull public final TextView tvErrorNewPin;
  @NonNull public final TextView btnSubmit;
  @NonNull public final TextView btnCancel;

  /**
   * Lookups run in field order, and the first absent view aborts construction, so no partly bound
   * instance can exist.
   */
  private FragmentAuthBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    tvUserName = find(root, R.id.tvUserName);
    layoutEnterMpin = find(root, R.id.layoutEnterMpin);
    ivLock = find(root, R.id.ivLock);
    etMpin = find(root, R.id.etMpin);
    ivPinToggle = find(root, R.id.ivPinToggle);
    ivClose = find(root, R.id.ivClose);
    layoutError = find(root, R.id.layoutError);
    tvError = find(root, R.id.tvError);
    tvForgotPin = find(root, R.id.tvForgotPin);
    ivBack = find(root, R.id.ivBack);
    divider = find(root, R.id.divider);
    layoutNewPin = find(root, R.id.layoutNewPin);
    etNewPin = find(root, R.id.etNewPin);
    etConfirmPin = find(root, R.id.etConfirmPin);
    tvErrorNewPin = find(root, R.id.tvErrorNewPin);
    btnSubmit = find(root, R.id.btnSubmit);
    btnCancel = find(root, R.id.btnCancel);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_* attributes are not applied until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.fragment_auth, null, false));
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    return new FragmentAuthBinding(rootView);
  }

  /**
   * T is inferred from the assignment target. Because of erasure, the real cast happens at the
   * caller's assignment, so a view of the wrong class fails there with ClassCastException rather
   * than inside this method.
   */
  static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The message carries the full resource name, for example package:id/etMpin when etMpin is
      // absent.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
