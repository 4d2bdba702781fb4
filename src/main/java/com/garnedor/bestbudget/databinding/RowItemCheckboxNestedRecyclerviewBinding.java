/*
 * Implements ViewBinding with no views or fields; getRoot returns null on every call.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemCheckboxNestedRecyclerviewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
