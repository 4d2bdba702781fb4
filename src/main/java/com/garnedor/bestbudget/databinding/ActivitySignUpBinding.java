/*
 * Finds the thirteen child views of activity_sign_up by id and keeps them in final fields for the
 * sign-up screen. The inflate methods inflate the layout and pass its root to bind. bind can also
 * be called directly on an inflated root, and it is the only path to an instance. Every view is
 * required: the first one missing, in field order, aborts with an exception naming it.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for activity_sign_up: the email and full-name fields, the terms check box and its policy links, the sign-up button,
 * the pending-verification section with its resend link, the Google sign-in compose view and the
 * login link.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final CheckBox checkBoxPolicyLink;

  @NonNull
  public final ComposeView composeViewGoogleSignIn;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFullName;

  @NonNull
  public final LinearLayout emailInput;

  @NonNull
  public final LinearLayout passwordInput;

  @NonNull
  public final LinearLayout resendVerificationView;

  @NonNull
  public final TextView textViewLoginLink;

  @NonNull
  public final TextView textViewPolicyLink;

  @NonNull
  public final TextView verificationPendingView;

  @NonNull
  public final LinearLayout viewBottom;

  /**
   * Private and called only at the end of bind, after all thirteen lookups have returned a view.
   */
  private ActivitySignUpBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonBack, @NonNull Button buttonSignUp, @NonNull CheckBox checkBoxPolicyLink, @NonNull ComposeView composeViewGoogleSignIn, @NonNull EditText editTextEmail, @NonNull EditText editTextFullName, @NonNull LinearLayout emailInput, @NonNull LinearLayout passwordInput, @NonNull LinearLayout resendVerificationView, @NonNull TextView textViewLoginLink, @NonNull TextView textViewPolicyLink, @NonNull TextView verificationPendingView, @NonNull LinearLayout viewBottom) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSignUp = buttonSignUp;
    this.checkBoxPolicyLink = checkBoxPolicyLink;
    this.composeViewGoogleSignIn = composeViewGoogleSignIn;
    this.editTextEmail = editTextEmail;
    this.editTextFullName = editTextFullName;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.resendVerificationView = resendVerificationView;
    this.textViewLoginLink = textViewLoginLink;
    this.textViewPolicyLink = textViewPolicyLink;
    this.verificationPendingView = verificationPendingView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true and is then added
    // explicitly. The parent's layout params still apply, and bind gets the layout root instead of
    // the parent. When attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. Breaking out of this labeled block leaves id holding the view
    // that was not found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.buttonBack;
      // findChildViewById looks only under rootView, and its result is cast to the declared type.
      // A view of a different class under this id therefore throws ClassCastException instead of
      // breaking out.
      TextView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) break missingId;
      id = R.id.buttonSignUp;
      Button buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) break missingId;
      id = R.id.checkBoxPolicyLink;
      CheckBox checkBoxPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPolicyLink == null) break missingId;
      id = R.id.composeViewGoogleSignIn;
      ComposeView composeViewGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (composeViewGoogleSignIn == null) break missingId;
      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) break missingId;
      id = R.id.editTextFullName;
      EditText editTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFullName == null) break missingId;
      id = R.id.emailInput;
      LinearLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) break missingId;
      id = R.id.passwordInput;
      LinearLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) break missingId;
      id = R.id.resendVerificationView;
      LinearLayout resendVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (resendVerificationView == null) break missingId;
      id = R.id.textViewLoginLink;
      TextView textViewLoginLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoginLink == null) break missingId;
      id = R.id.textViewPolicyLink;
      TextView textViewPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewPolicyLink == null) break missingId;
      id = R.id.verificationPendingView;
      TextView verificationPendingView = ViewBindings.findChildViewById(rootView, id);
      if (verificationPendingView == null) break missingId;
      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) break missingId;
      // Reached only if all thirteen lookups succeeded. The cast requires the root to be a
      // FrameLayout.
      return new ActivitySignUpBinding((FrameLayout) rootView, buttonBack, buttonSignUp, checkBoxPolicyLink, composeViewGoogleSignIn, editTextEmail, editTextFullName, emailInput, passwordInput, resendVerificationView, textViewLoginLink, textViewPolicyLink, verificationPendingView, viewBottom);
    }
    // getResourceName resolves the int id to its full resource name, so the NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
