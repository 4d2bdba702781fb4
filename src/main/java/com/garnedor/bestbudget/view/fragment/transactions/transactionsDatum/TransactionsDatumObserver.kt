/*
 * Adapts a plain function to a LiveData Observer, and takes equality and hashing from the wrapped
 * function, so two wrappers of one function compare equal.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TransactionsDatumObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        // Anything that is not both an Observer and a FunctionAdapter yields null here and so
        // compares unequal.
        val thatFun = (other as? Observer<*> as? FunctionAdapter)?.getFunctionDelegate()
        return thisFun == thatFun
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
