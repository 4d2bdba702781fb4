/*
 * Bottom sheet fragment base typed on a view binding; it applies the app's bottom sheet dialog
 * theme at creation and cancels its coroutine scope on destroy.
 */
package com.garnedor.bestbudget.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.garnedor.bestbudget.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

abstract class BaseBottomSheetFragmentVB<V : ViewBinding> : BaseBottomSheetFragNavigator(), CoroutineScope{

    override val coroutineContext: CoroutineContext
        get() = throw NullPointerException()

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run in onCreate, before the dialog is built, for STYLE_NORMAL and the
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        throw NullPointerException()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
