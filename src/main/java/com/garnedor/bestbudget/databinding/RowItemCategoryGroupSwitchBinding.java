/*
 * Binds one row made of a LinearLayoutCompat root and a labelText view. inflate creates the row
 * against the parent and attaches it only when asked. It resolves the label through the shared
 * find helper from FragmentBudgetBinding.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** One group in the move-to-group sheet: its name (a check mark on the picked one). */
public final class RowItemCategoryGroupSwitchBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView labelText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemCategoryGroupSwitchBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayoutCompat;
        this.labelText = appCompatTextView;
    }

    public static RowItemCategoryGroupSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires a LinearLayoutCompat root. When attachToParent is true, parent must
        // not be null.
        LinearLayoutCompat root = (LinearLayoutCompat) inflater.inflate(R.layout.row_item_category_group_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The label is searched for only within this row's own root.
        return new RowItemCategoryGroupSwitchBinding(root, FragmentBudgetBinding.find(root, R.id.labelText));
    }
}
