package com.garnedor.bestbudget.view.fragment.accounts.accountType

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The content type of each integration card: none, as `items(list)` gives. */
class AccountIntegrationItemType(private val types: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        types[index]
        return null
    }
}

/** One integration card, as AccountIntegrationScreen draws it: a tap hands its IntegrationType to [onItemClick]. */
fun AccountIntegrationItemContent(types: List<*>, onItemClick: (Any?) -> Any?): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val type = types[index] as IntegrationType
    IntegrationTypeComponent(type = type, modifier = Modifier.clickable(onClick = { onItemClick(type) }))
}
