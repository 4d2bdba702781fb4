/*
 * Implements ViewBinding without any views or fields; getRoot always returns null.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutPopupMenuCategoryGroupBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
