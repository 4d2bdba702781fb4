/*
 * Builds the binding for dialog_email_verification in two steps: inflate creates the view tree,
 * and bind finds the seven required children, stopping at the first one that is absent. The
 * constructor only stores what bind found, so every public field is non-null once an instance
 * exists. Callers reach each view through its public field, and getRoot gives the LinearLayout to
 * show.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for dialog_email_verification: the message, the code field with its verify and resend buttons, the
 * info text, the verified mark and the action (cancel) button.
 */
public final class DialogEmailVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final EditText otpInput;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ImageView verifiedView;

  @NonNull
  public final Button verifyButton;

  /**
   * Only stores references; bind has already checked every argument for null.
   */
  private DialogEmailVerificationBinding(@NonNull LinearLayout rootView, @NonNull TextView actionButton, @NonNull TextView messageText, @NonNull EditText otpInput, @NonNull Button resendButton, @NonNull TextView tvInfo, @NonNull ImageView verifiedView, @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.otpInput = otpInput;
    this.resendButton = resendButton;
    this.tvInfo = tvInfo;
    this.verifiedView = verifiedView;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is not attached anywhere, its root layout_*
   * attributes are not applied, and the caller places getRoot() itself.
   */
  @NonNull
  public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView afterwards lets parent supply layout parameters for
    // the root while attaching stays under attachToParent. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailVerificationBinding bind(@NonNull View rootView) {
    // Set to each resource id just before that id is looked up, so after a break it names the
    // first missing view.
    int id;
    // In this labeled block, each null lookup breaks out to the throw below. The return inside is
    // reached only when all seven views exist, and they are checked in declaration order.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) break missingId;
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.otpInput;
      EditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) break missingId;
      id = R.id.resendButton;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) break missingId;
      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) break missingId;
      id = R.id.verifiedView;
      ImageView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) break missingId;
      id = R.id.verifyButton;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) break missingId;
      return new DialogEmailVerificationBinding((LinearLayout) rootView, actionButton, messageText, otpInput, resendButton, tvInfo, verifiedView, verifyButton);
    }
    // Example: if only resendButton is absent, the first four lookups succeed and id is
    // R.id.resendButton at the break. The message then ends with that id's full resource name, of
    // the form package:id/resendButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
