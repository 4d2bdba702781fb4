/*
 * Base for bottom sheet fragments that build a view binding lazily, run coroutines on a
 * main-thread scope, and tie a view model's loading and dialog-event LiveData to a loading dialog.
 * onAttach stores the context that onCreateView later needs for the Loading dialog and for toasts.
 * onCreateView reads the arguments and does one-time setup for the instance. It then observes the
 * view model and calls setupViews. The scope is cancelled in onDestroy.
 */
package com.garnedor.bestbudget.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.Loading
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseBottomSheetFragment<V : ViewBinding, VM : BaseViewModel>
    (val bindingFunction: (LayoutInflater) -> V)
    : BaseBottomSheetFragNavigator(), CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Both flags default to true and change only when arguments exist; a bundle that lacks a key
     * yields false, because getBoolean defaults to false.
     */
    var expanded = true
    var fullScreen = true
    lateinit var mContext: Context
    var loading: Loading? = null
    /**
     * Lazy, so one binding lives for the whole instance and every onCreateView returns the same
     * root view.
     */
    val binding: V by lazy {
        bindingFunction.invoke(layoutInflater)
    }

    abstract val viewModel: VM
    open fun setupViews() {}

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loadArguments()
        // The null check makes loading creation, onReady and the show listener run once per
        // instance, not again when the view is recreated.
        if (loading == null) {
            loading = Loading(mContext)
            loading?.createDialog()
            viewModel.onReady()
            setupShowListener()
        }
        // Observers are registered on every view creation because each new view has a new
        // viewLifecycleOwner.
        observeViewModel()
        setupViews()

        return binding.root
    }

    open fun observeViewModel() {
        // true shows the loading dialog and false hides it; a dialog event shows as a toast.
        viewModel.loading.observe(viewLifecycleOwner, BottomSheetStateObserver(this, 0))
        viewModel.dialogEvent.observe(viewLifecycleOwner, BottomSheetStateObserver(this, 1))
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    open fun loadArguments() {
        arguments?.let {
            expanded = it.getBoolean("isExpanded")
            fullScreen = it.getBoolean("isFullScreen")
        }
    }

    open fun setupShowListener() {
        // Once shown, open the sheet fully and optionally stretch it to full height
        if (expanded) dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            // fullScreen only matters when expanded is true, since no show listener is set
            // otherwise.
            if (fullScreen) bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun Boolean.setDialogState(cancelable: Boolean) {
        dialog?.setCanceledOnTouchOutside(cancelable)
        this@BaseBottomSheetFragment.isCancelable = cancelable
        if (this) loading?.show() else loading?.dismiss()
    }

    fun showToast(msg: String) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }
}
