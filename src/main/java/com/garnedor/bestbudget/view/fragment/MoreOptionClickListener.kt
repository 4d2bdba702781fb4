package com.garnedor.bestbudget.view.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import com.garnedor.bestbudget.R

class MoreOptionClickListener(
    private val fragment: MoreFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any type other than TRANSFER, not just STATEMENT, opens the statement screen.
        when (type) {
            TRANSFER -> {
                // Navigation is requested before the sheet is dismissed.
                fragment.findNavController().navigate(R.id.transferFragment)
                fragment.dismiss()
            }

            else -> {
                fragment.findNavController().navigate(R.id.accountStatement)
                fragment.dismiss()
            }
        }
    }

    companion object {
        const val TRANSFER = 0
        const val STATEMENT = 1
    }
}
