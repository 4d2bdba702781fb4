/*
 * Runs after a confirmed MPIN removal (code 0, from MpinFragment) or a completed save (any other
 * code, from SetPinFragment). Both paths write results into the previous back-stack entry's
 * SavedStateHandle and schedule a MessageBarRunnable, so the message appears after navigation.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.base.BaseFragment

internal class MpinResultAction(
    private val fragment: BaseFragment<*, *>,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val mpinFragment = fragment as MpinFragment
                val viewModel = mpinFragment.viewModel
                viewModel.deleteData()
                val navigationResult =
                    mpinFragment.findNavController().previousBackStackEntry?.savedStateHandle
                // Tells the entry below MpinFragment that fingerprint login is now off;
                // MessageBarRunnable code 2 later pops back to that entry.
                navigationResult?.set("EnableFingerPrint", false)
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(MessageBarRunnable(mpinFragment, 2))
            }

            else -> {
                val setPinFragment = fragment as SetPinFragment
                val isExistingMpin = setPinFragment.viewModel.isExistingMpin
                // isExistingMpin comes from the updateMpin argument. In the change flow only the
                // changed message is posted, and no results are written.
                if (isExistingMpin) {
                    setPinFragment.handler.postDelayed(MessageBarRunnable(setPinFragment, 0), 100)
                } else {
                    setPinFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "isMpinEnabled",
                        true
                    )
                    setPinFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "EnableFingerPrint",
                        true
                    )
                    setPinFragment.handler.postDelayed(MessageBarRunnable(setPinFragment, 1), 100)
                }
                // The results were set on previousBackStackEntry before this pop. Popping to
                // mPinFragment without inclusive leaves it on top, and the message posted 100 ms
                // earlier runs afterwards.
                setPinFragment.findNavController().popBackStack(R.id.mPinFragment, false)
            }
        }
    }
}
