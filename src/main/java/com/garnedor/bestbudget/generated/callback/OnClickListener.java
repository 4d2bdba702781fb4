/*
 * Turns an Android view click into onItemClick on the stored listener, passing the position that
 * was fixed when this object was built.
 */
package com.garnedor.bestbudget.generated.callback;

import androidx.databinding.ViewDataBinding;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
        void onItemClick(int position);
    }

    public final ViewDataBinding listener;
    public final int position;

    /**
     * The listener is cast to ViewDataBinding here, so the object passed in must implement both
     * types or construction throws ClassCastException.
     */
    public OnClickListener(final OnClickListener.Listener listener, final int position) {
        this.listener = (ViewDataBinding) listener;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        ((OnClickListener.Listener) this.listener).onItemClick(position);
    }
}
