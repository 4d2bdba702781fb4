package com.garnedor.bestbudget.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.dialog.BottomSheet
import com.garnedor.bestbudget.dialog.CustomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Navigates to a destination of the main graph, with optional arguments. */
fun Fragment.openFragment(destinationId: Int, args: Bundle? = null) =
    findNavController().navigate(destinationId, args)

/** The controller a form pops back through once it is saved. */
fun Fragment.getBackNav(): NavController = findNavController()

/** Runs block on the IO dispatcher, tied to the fragment's lifecycle. */
fun Fragment.dispatcherIo(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(Dispatchers.IO, block = block)
}

/** A dialog around the binding inflate makes; onInit wires its views once. */
fun <VB : ViewBinding> BaseFragment<*, *>.createDialog(
    inflate: (LayoutInflater) -> VB,
    onInit: VB.() -> Unit,
): CustomDialog<VB> = CustomDialog.create(mContext, inflate).apply {
    setCancelable(true)
    binding.onInit()
}

/** Shows a bottom sheet around the binding inflate makes, filled by initBinding. */
fun <VB : ViewBinding> BaseFragment<*, *>.openBottomSheet(
    inflate: (LayoutInflater) -> VB,
    initBinding: VB.() -> Unit,
): BottomSheet<VB> = BottomSheet.create(mContext, false, inflate).apply {
    withBinding { it.initBinding() }
    show()
}

/** Shows a dialog around the binding inflate makes, from the screen this view is on; the caller wires its buttons. */
fun <VB : ViewBinding> View.openDialog(inflate: (LayoutInflater) -> VB): CustomDialog<VB> =
    CustomDialog.create(context, inflate).apply {
        setCancelable(true)
        show()
    }

/**
 * The forms' date picker (TransactionClickListener 10, IncomeOptionClickListener 10, TransferOptionClickListener 10):
 * opens on the date shown (today when it does not parse in [pattern]) and allows no day after today.
 */
fun Fragment.pickDate(shown: String, pattern: String, onPicked: (java.util.Date) -> Unit) {
    val calendar = java.util.Calendar.getInstance()
    com.garnedor.bestbudget.utils.extensions.parseDate(shown, pattern)?.let { calendar.time = it }
    android.app.DatePickerDialog(
        requireContext(), { _, year, month, day ->
            onPicked(java.util.Calendar.getInstance().apply { set(year, month, day) }.time)
        },
        calendar[java.util.Calendar.YEAR], calendar[java.util.Calendar.MONTH], calendar[java.util.Calendar.DAY_OF_MONTH]
    ).apply { datePicker.maxDate = System.currentTimeMillis() }.show()
}
