/*
 * Holds the views of dialog_forgot_pin, found eagerly in the constructor through
 * FragmentAuthBinding.find. That helper throws a NullPointerException naming the first missing id,
 * and both inflate and bind end in this constructor.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/**
 * View binding for dialog_forgot_pin, the forgot-PIN code dialog.
 */
public final class DialogForgotPinBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvOtpMessage;
  @NonNull public final EditText etOtp;
  @NonNull public final TextView tvTimer;
  @NonNull public final Button btnResend;
  @NonNull public final Button btnVerify;
  @NonNull public final ImageView ivCloseDialog;

  /**
   * root must be a LinearLayout. Each find result is cast to its field's type at the assignment,
   * so a view of another class under the same id throws ClassCastException here.
   */
  private DialogForgotPinBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    tvTitle = FragmentAuthBinding.find(root, R.id.tvTitle);
    tvOtpMessage = FragmentAuthBinding.find(root, R.id.tvOtpMessage);
    etOtp = FragmentAuthBinding.find(root, R.id.etOtp);
    tvTimer = FragmentAuthBinding.find(root, R.id.tvTimer);
    btnResend = FragmentAuthBinding.find(root, R.id.btnResend);
    btnVerify = FragmentAuthBinding.find(root, R.id.btnVerify);
    ivCloseDialog = FragmentAuthBinding.find(root, R.id.ivCloseDialog);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_* attributes are ignored until the caller
    // adds the view somewhere.
    return bind(inflater.inflate(R.layout.dialog_forgot_pin, null, false));
  }

  @NonNull
  public static DialogForgotPinBinding bind(@NonNull View rootView) {
    return new DialogForgotPinBinding(rootView);
  }
}
