/*
 * Callback for a BaseBottomSheetFragment. Kind 0 reads its argument as a nullable loading flag:
 * true shows the loading dialog, false dismisses it, and null does nothing. Other kinds cast the
 * argument to String and show it as a toast.
 */
package com.garnedor.bestbudget.base

class BottomSheetStateObserver(private val fragment: BaseBottomSheetFragment<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        return when (kind) {
            0 -> {
                val value = p1 as Boolean?
                value?.let { isLoading ->
                    if (isLoading) {
                        fragment.loading?.show()
                    } else {
                        fragment.loading?.dismiss()
                    }
                }
                Unit
            }
            else -> {
                fragment.showToast(p1 as String)
                Unit
            }
        }
    }
}
