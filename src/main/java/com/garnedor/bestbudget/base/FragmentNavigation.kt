package com.garnedor.bestbudget.base

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.dialog.CustomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
