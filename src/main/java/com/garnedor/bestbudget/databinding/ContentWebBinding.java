/*
 * Binds content_web by finding the back button and the web view under the given root. The root is
 * kept as a plain View, without a cast. bind is the only way to create an instance.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for content_web: the back button and the web view. */
public final class ContentWebBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final View buttonBack;
  @NonNull public final WebView webView;

  private ContentWebBinding(@NonNull View rootView, @NonNull View buttonBack, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebBinding bind(@NonNull View rootView) {
    // Both lookups run before any check, so a failure can be reported only after both have been
    // tried.
    View buttonBack = ViewBindings.findChildViewById(rootView, R.id.buttonBack);
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (buttonBack == null || webView == null) {
      // The message uses literal names instead of getResourceName. If both views are missing, it
      // names only buttonBack.
      throw new NullPointerException("Missing required view with ID: ".concat(buttonBack == null ? "buttonBack" : "webView"));
    }
    return new ContentWebBinding(rootView, buttonBack, webView);
  }
}
