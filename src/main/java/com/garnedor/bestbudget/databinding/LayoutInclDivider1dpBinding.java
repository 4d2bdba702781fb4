/*
 * Implements ViewBinding with no fields or views; getRoot returns null on every call.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutInclDivider1dpBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
