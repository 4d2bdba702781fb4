/*
 * Routes clicks on the MPIN settings screen by an action code fixed at construction: create, back,
 * remove or change. The create and change flows both open SetPinFragment, and the change flow is
 * marked by updateMpin. Removal asks for confirmation first.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

internal class MpinFragmentClickListener(
    private val fragment: MpinFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any code other than 0 to 2 falls into the change flow. Its fresh Bundle holds only
        // updateMpin=true, which SetPinFragment turns into isExistingMpin.
        when (action) {
            // Opens SetPinFragment in the create flow, passing on EnableFingerPrint (settings' fingerprint
            // switch sends the user here to set an MPIN first).
            0 -> fragment.findNavController().navigate(R.id.setMpinFragment, fragment.arguments)

            1 -> fragment.navigateUp()

            // The dialog is handed MpinResultAction with code 0, which deletes the stored data and
            // then pops back through MessageBarRunnable.
            2 -> {
                val tittle = fragment.getString(R.string.remove_mpin)
                val message = fragment.getString(R.string.you_will_have_to_menually_log_in)
                val positiveButtonText = fragment.getString(R.string.remove)
                val cancelButtonText = fragment.getString(R.string.cancel)
                fragment.showDialog(
                    tittle,
                    message,
                    positiveButtonText,
                    cancelButtonText,
                    MpinResultAction(fragment, 0)
                )
            }

            else -> fragment.findNavController().navigate(
                R.id.setMpinFragment,
                Bundle().apply { putBoolean("updateMpin", true) }
            )
        }
    }
}
