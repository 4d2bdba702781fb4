/*
 * Shows the message bar that reports an MPIN change, creation or removal, chosen by an action
 * code. For removal it also pops MpinFragment off the back stack. MpinResultAction posts it to a
 * main-looper handler, so it runs after the current callback returns.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment
import com.garnedor.bestbudget.utils.snackbar.MessageBar

/**
 * requireActivity runs in the constructor, so the fragment must still be attached to an activity
 * when this object is built.
 */
internal class MessageBarRunnable(
    private val fragment: BaseFragment<*, *>,
    private val action: Int
) : Runnable {
    // Taken now: the bar shows after the PIN screen has been popped, when its own view is detached.
    private val anchor: View = fragment.requireActivity().window.decorView

    override fun run() {
        // Codes 0 and 1 cast the fragment to SetPinFragment and any other code casts it to
        // MpinFragment, so a mismatched pair throws ClassCastException.
        when (action) {
            0 -> {
                val setPinFragment = fragment as SetPinFragment
                val message = setPinFragment.getString(R.string.mpin_changed)
                MessageBar.create(message, anchor = anchor).show()
            }

            1 -> {
                val setPinFragment = fragment as SetPinFragment
                val message = setPinFragment.getString(R.string.mpin_addedd)
                MessageBar.create(
                    message = message,
                    anchor = anchor,
                    iconRes = R.drawable.added
                ).show()
            }

            else -> {
                val mpinFragment = fragment as MpinFragment
                val message = mpinFragment.getString(R.string.mpin_removed)
                MessageBar.create(
                    message = message,
                    anchor = anchor,
                    iconRes = R.drawable.added
                ).show()
                mpinFragment.findNavController().popBackStack()
            }
        }
    }
}
