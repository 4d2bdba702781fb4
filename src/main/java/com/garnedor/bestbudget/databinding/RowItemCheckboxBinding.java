package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

    /**
     * The divider must be present but is not kept; only the checkbox is stored.
     */
    public static RowItemCheckboxBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558690, viewGroup, false);
        // Left unassigned here. Each failure branch sets it before it is read.
        int id;
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.a(2131362157, view);
        if (materialCheckBox == null) {
            id = 2131362157;
        } else if (((MaterialDivider) ViewBindings.a(2131362291, view)) != null) {
            return new RowItemCheckboxBinding((LinearLayoutCompat) view, materialCheckBox);
        } else {
            id = 2131362291;
        }
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }
}
