/*
 * Binds layout_custom_snackbar with checked lookups: inflate finds a container, an icon and a
 * message view by id through ViewBindings.findChildViewById, and builds the binding only if all
 * three exist. A labeled block sends any missing view to one shared error path, which throws a
 * NullPointerException naming the missing id.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

public final class LayoutCustomSnackbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView messageText;

  public LayoutCustomSnackbarBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @NonNull
  public static LayoutCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_custom_snackbar, null, false);
    // Updated before each lookup, so when the block is left early it holds the id that failed.
    int id;
    missingId: {
      id = R.id.containerLayout;
      RelativeLayout containerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        // break leaves the labeled block and skips the return, landing at the throw below.
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The message field is bound to the snackbarMessage id, not to an id named messageText.
      id = R.id.snackbarMessage;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast needs a FrameLayout.
      return new LayoutCustomSnackbarBinding((FrameLayout) rootView, containerLayout, iconImage,
          messageText);
    }
    // getResourceName turns the int id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
