/*
 * Binds a checkbox row: a LinearLayoutCompat root and a MaterialCheckBox. A divider must also be
 * present, but it is only checked, never kept. The two-argument inflate does the checks itself.
 * The three-argument inflate inflates, attaches the row if asked and delegates to bind. Both paths
 * require the checkbox and the divider and throw naming the first one missing.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;

public final class RowItemCheckboxBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialCheckBox checkBox;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemCheckboxBinding(LinearLayoutCompat linearLayoutCompat, MaterialCheckBox materialCheckBox) {
        this.rootView = linearLayoutCompat;
        this.checkBox = materialCheckBox;
    }

    public static RowItemCheckboxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.row_item_checkbox, viewGroup, false);
        int id;
        // The checkbox is looked up first. If it is absent, id becomes its id and the divider is
        // never searched.
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(view, R.id.rowCheckBox);
        if (materialCheckBox == null) {
            id = R.id.rowCheckBox;
        } else if (((MaterialDivider) ViewBindings.findChildViewById(view, R.id.rowCheckDivider)) != null) {
            return new RowItemCheckboxBinding((LinearLayoutCompat) view, materialCheckBox);
        } else {
            id = R.id.rowCheckDivider;
        }
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }

    public static RowItemCheckboxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.row_item_checkbox, viewGroup, false);
        // Attaching happens before bind, so if a lookup fails the exception is thrown after the
        // view has already been added to viewGroup.
        if (attachToParent) viewGroup.addView(view);
        return bind(view);
    }

    public static RowItemCheckboxBinding bind(View view) {
        MaterialCheckBox materialCheckBox = ViewBindings.findChildViewById(view, R.id.rowCheckBox);
        if (materialCheckBox == null || ViewBindings.findChildViewById(view, R.id.rowCheckDivider) == null) {
            // Example: with the checkbox found and the divider missing, id is
            // R.id.rowCheckDivider. With the checkbox missing, id is R.id.rowCheckBox whatever the
            // state of the divider.
            int id = materialCheckBox == null ? R.id.rowCheckBox : R.id.rowCheckDivider;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new RowItemCheckboxBinding((LinearLayoutCompat) view, materialCheckBox);
    }
}
