/*
 * Its emit throws NullPointerException for every value, so collecting with it stops at the first
 * emission.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails

import com.garnedor.bestbudget.data.model.ApiState
import kotlinx.coroutines.flow.FlowCollector

class GetCategoryGroupCollector : FlowCollector<ApiState<*>> {
    override suspend fun emit(value: ApiState<*>) {
        throw NullPointerException()
    }
}
