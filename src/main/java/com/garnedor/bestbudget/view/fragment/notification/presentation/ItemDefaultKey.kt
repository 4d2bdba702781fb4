package com.garnedor.bestbudget.view.fragment.notification.presentation

/**
 * Returns a key lambda that ignores its index and always yields null.
 */
@Suppress("FunctionName")
internal fun ItemDefaultKey(): (Int) -> Any? = { null }
