/*
 * Implements ViewBinding holding nothing; getRoot returns null every time.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RowItemCheckableBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
