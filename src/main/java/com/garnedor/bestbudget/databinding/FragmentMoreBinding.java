/*
 * Binds the More sheet's rows to LinearLayout fields. bind looks up the transfer, statement and
 * settings rows in a loop over an id array and throws a NullPointerException naming the first
 * missing one. It passes the found rows to the constructor by position, then assigns layoutPayees
 * separately through FragmentBudgetBinding.find.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/** View binding for fragment_more: the More sheet's rows (transfer, account statement, settings). */
public final class FragmentMoreBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutTransfer;

  public final LinearLayout layoutStatement;

  public final LinearLayout layoutSettings;

  private FragmentMoreBinding(LinearLayout rootView, LinearLayout layoutTransfer, LinearLayout layoutStatement,
      LinearLayout layoutSettings) {
    this.rootView = rootView;
    this.layoutTransfer = layoutTransfer;
    this.layoutStatement = layoutStatement;
    this.layoutSettings = layoutSettings;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentMoreBinding bind(View rootView) {
    // Order matters: views[i] pairs with ids[i], and the constructor takes views[0], views[1] and
    // views[2] as transfer, statement and settings. Reordering ids means reordering the
    // constructor arguments too.
    int[] ids = {R.id.layoutTransfer, R.id.layoutStatement, R.id.layoutSettings};
    LinearLayout[] views = new LinearLayout[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    FragmentMoreBinding binding = new FragmentMoreBinding((LinearLayout) rootView, views[0], views[1], views[2]);
    // layoutPayees is not final and is set only here, after construction. Both inflate overloads
    // go through bind, so the bindings they return get it as well.
    binding.layoutPayees = FragmentBudgetBinding.find(rootView, R.id.layoutPayees);
    return binding;
  }

  /** The payees row: the payee list, to manage payees. */
  public LinearLayout layoutPayees;
}
