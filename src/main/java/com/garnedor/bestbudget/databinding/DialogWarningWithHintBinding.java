/*
 * Binds dialog_warning_with_hint: a title, a hint, an extra text and two buttons, looked up in the
 * public constructor through FragmentBudgetBinding's find. The inflate overloads and bind all end
 * in that constructor, so each path yields the same five view fields over the given root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

/** View binding for dialog_warning_with_hint.xml (the register). */
public final class DialogWarningWithHintBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatTextView titleText;
  public final AppCompatTextView hintText;
  public final AppCompatTextView extraText;
  public final AppCompatButton firstButton;
  public final AppCompatButton secondButton;

  public DialogWarningWithHintBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = find(rootView, R.id.titleText);
    this.hintText = find(rootView, R.id.hintText);
    this.extraText = find(rootView, R.id.extraText);
    this.firstButton = find(rootView, R.id.firstButton);
    this.secondButton = find(rootView, R.id.secondButton);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWarningWithHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogWarningWithHintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_warning_with_hint, parent, false);
    // Inflation ignores attachToParent, so the view is added here only when requested. parent must
    // be non-null in that case, or addView throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static DialogWarningWithHintBinding bind(View root) {
    // root must be a LinearLayout; bind adds no check of its own beyond the cast.
    return new DialogWarningWithHintBinding((LinearLayout) root);
  }
}
