/*
 * Finds the thirteen child views of activity_login once, by id, and keeps them in final fields so
 * the login screen reads them without searching again. A caller either inflates the layout through
 * inflate, which then calls bind, or passes an already inflated root to bind. bind checks the
 * views in field order and throws on the first one it cannot find. A binding object therefore
 * exists only when every view was found.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for activity_login: the email and OTP fields, the OTP buttons and countdown, the
 * pending-verification section, the sign-up link and the Google sign-in compose view.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final ImageView clearField;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final Button getOtp;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final LinearLayout progressOverlay;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView resendOtp2;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final LinearLayout verificationLayout;

  @NonNull
  public final Button verifyButton;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded. None of
   * the fields can therefore be null.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView backButton,
      @NonNull ImageView clearField, @NonNull ComposeView composeView,
      @NonNull EditText emailField, @NonNull Button getOtp, @NonNull EditText passwordField,
      @NonNull LinearLayout progressOverlay, @NonNull TextView resendOtp,
      @NonNull TextView resendOtp2, @NonNull TextView signUpText, @NonNull TextView tvTimer,
      @NonNull LinearLayout verificationLayout, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearField = clearField;
    this.composeView = composeView;
    this.emailField = emailField;
    this.getOtp = getOtp;
    this.passwordField = passwordField;
    this.progressOverlay = progressOverlay;
    this.resendOtp = resendOtp;
    this.resendOtp2 = resendOtp2;
    this.signUpText = signUpText;
    this.tvTimer = tvTimer;
    this.verificationLayout = verificationLayout;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is the one who places the
   * returned root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. The parent still supplies
    // layout params, and bind still receives the layout's own root rather than the parent. With
    // attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A missing view breaks out of this labeled block
    // with id still naming that view, so the error after the block reports the first absent view
    // in field order. Every view here is required.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches only beneath rootView, not rootView itself. The generic result
      // is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException.
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) break missingId;
      id = R.id.clearField;
      ImageView clearField = ViewBindings.findChildViewById(rootView, id);
      if (clearField == null) break missingId;
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) break missingId;
      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) break missingId;
      id = R.id.getOtp;
      Button getOtp = ViewBindings.findChildViewById(rootView, id);
      if (getOtp == null) break missingId;
      id = R.id.passwordField;
      EditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) break missingId;
      id = R.id.progressOverlay;
      LinearLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) break missingId;
      id = R.id.resendOtp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) break missingId;
      id = R.id.resendOtp2;
      TextView resendOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp2 == null) break missingId;
      id = R.id.signUpText;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) break missingId;
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) break missingId;
      id = R.id.verificationLayout;
      LinearLayout verificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationLayout == null) break missingId;
      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) break missingId;
      return new ActivityLoginBinding((FrameLayout) rootView, backButton, clearField, composeView,
          emailField, getOtp, passwordField, progressOverlay, resendOtp, resendOtp2, signUpText,
          tvTimer, verificationLayout, verifyButton);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
