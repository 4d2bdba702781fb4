package com.garnedor.bestbudget.view.activity.guide.startupGuide

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

class GuideVideoNavListener(
    val fragment: GuideVideoFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // Only type 0 pops back; every other value, not just 1, opens registration flagged as a
        // first-time user.
        when (type) {
            0 -> fragment.findNavController().popBackStack()
            else -> {
                val bundle = Bundle().apply {
                    putBoolean("isFirstTimeUser", true)
                }
                fragment.findNavController().navigate(R.id.registrationScreen, bundle, null, null)
            }
        }
    }
}
