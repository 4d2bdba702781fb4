/*
 * Handles the set-PIN screen's submit button (code 0) and back button (any other code), checking
 * the two entered PINs before saving.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import android.view.View

internal class SetPinClickListener(
    private val fragment: SetPinFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                val message = ErrorMessageShower(fragment)
                when {
                    // Either value empty shows NO_MPIN_MESSAGE. Otherwise "1234" against "1243"
                    // shows the mismatch message, and equal values go to saveMPIN with
                    // MpinResultAction code 1.
                    viewModel.newMpin.isEmpty() || viewModel.oldMpin.isEmpty() -> message.invoke(
                        NO_MPIN_MESSAGE
                    )

                    viewModel.newMpin != viewModel.oldMpin -> message.invoke(MISMATCHED_MPIN_MESSAGE)

                    else -> {
                        viewModel.saveMPIN(MpinResultAction(fragment, 1))
                    }
                }
            }
            else -> fragment.navigateUp()
        }
    }
}

private const val NO_MPIN_MESSAGE = "Please Enter MPIN!"
private const val MISMATCHED_MPIN_MESSAGE = "PIN Mismatch. Please Re-enter the PIN !"
