/*
 * Base for dialog fragments that build a view binding lazily, take the app dialog theme from
 * getTheme and cancel a main-thread coroutine scope in onDestroy. onCreateView calls setupViews
 * before it returns the binding root, and it relies on onAttach having stored the context.
 */
package com.garnedor.bestbudget.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.dialog.Loading
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

abstract class BaseDialog<V : ViewBinding>(
    val bindingFunction: (LayoutInflater) -> V)
    : DialogFragment(), CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Main)
    private lateinit var mContext: Context
    /**
     * Lazy, so the binding is created on first access and reused for the lifetime of the instance.
     */
    val binding: V by lazy {
        bindingFunction.invoke(layoutInflater)
    }

    open fun setupViews() {}

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun getTheme() = R.style.AppDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val loadingDialog = Loading(mContext)
        loadingDialog.createDialog()
        setupViews()
        // The !! throws if no dialog exists at this point, so the fragment must be shown as a
        // dialog.
        dialog!!.setOnShowListener(BottomSheetExpandListener())

        return binding.root
    }
}
