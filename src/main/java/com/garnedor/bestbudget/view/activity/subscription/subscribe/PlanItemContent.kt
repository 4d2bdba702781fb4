/*
 * Stores the arguments for one plan row and passes them to SubRadio when invoked; since the class
 * is itself a (Composer, Int) -> Unit, an instance can go wherever such a function is expected.
 */
package com.garnedor.bestbudget.view.activity.subscription.subscribe

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain

class PlanItemContent(
    private val isSelected: Boolean,
    private val title: String,
    private val subtitle: String,
    private val planDomain: PlanDomain,
    private val price: Long,
    private val onPlanRadioChange: (Boolean) -> Unit,
    private val modifier: Modifier.Companion,
) : (Composer, Int) -> Unit {
    /**
     * Neither composer nor changed is used; each stored value goes to SubRadio as is.
     */
    override fun invoke(composer: Composer, changed: Int) {
        SubRadio(
            isSelected = isSelected,
            title = title,
            subtitle = subtitle,
            planDomain = planDomain,
            price = price,
            onPlanRadioChange = onPlanRadioChange,
            modifier = modifier
        )
    }
}
