package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import android.view.View
import com.garnedor.bestbudget.databinding.FragmentTransactionsDatumBinding
import com.garnedor.bestbudget.utils.enums.LayoutDirection
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.setDrawable
import com.garnedor.bestbudget.utils.extensions.show

class DatumFocusListener(
    val datum: TransactionsDatum
) : View.OnFocusChangeListener {
    /**
     * The focused view argument is not used. All changes go through the binding owned by datum.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val binding = (datum.binding as FragmentTransactionsDatumBinding)
        with(binding) {
            // Gaining focus shows Cancel, swaps the search end drawable and sets a container
            // background.
            if (hasFocus) {
                tvCancel.show()
                etSearch.setDrawable(
                    resId = 2131231280, direction = LayoutDirection.LEFT
                )
                searchContainer.setBackgroundResource(2131231724)
            } else {
                tvCancel.hide()
                ivClear.hide()
                etSearch.setDrawable(
                    resId = 2131231282, direction = LayoutDirection.LEFT
                )
                searchContainer.background = null
            }
        }
    }
}
