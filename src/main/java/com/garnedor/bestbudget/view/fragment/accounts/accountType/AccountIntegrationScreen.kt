/*
 * Shows a screen for choosing how to add an account: an app bar with a back button above a list of
 * integration type cards. AccountIntegrationScreen builds the list of types and lays out the bar
 * and a lazy list, passing each type to IntegrationTypeComponent, which draws a bordered card with
 * that type's title, a right arrow and its description. A back tap calls action, and a card tap
 * calls handler with that card's type.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accountType

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

@Composable
fun AccountIntegrationScreen(
    action: () -> Unit,
    handler: (IntegrationType) -> Unit,
    modifier: Modifier = Modifier
) {

    // produceState starts from an empty list and sets the two types from a coroutine launched when
    // the screen enters composition, so the first frame can show no cards.
    val integrationTypes = produceState(
        initialValue = emptyList<IntegrationType>(),
        producer = {
            value = listOf(
                IntegrationType.ConnectedAccounts,
                IntegrationType.OfflineAccounts
            )
        }
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BestBudgetAppBar(title = "Add Account", navIcon = {
            iconButton(icon = R.drawable.ic_arrow_back) {
                action()
            }
        })

        // Padding comes before background here, so the background colour fills only the area
        // inside the 15dp inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp)
                .background(color = NewAppColors.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            VerticalSpacer(height = 20)

            LazyColumn {
                // The clickable modifier is handed to the card, which puts it first in its chain,
                // so the tap area also covers the card's 12dp vertical padding.
                items(integrationTypes.value) { type ->

                    IntegrationTypeComponent(
                        type = type,
                        modifier = Modifier.clickable(onClick = { handler(type) })
                    )

                }
            }

        }

    }

}

@Composable
fun IntegrationTypeComponent(type: IntegrationType, modifier: Modifier) {

    // Because padding is applied before border and heightIn, the border and shadow sit inside the
    // 12dp vertical gap, and the 106dp minimum height applies to the bordered card itself.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .heightIn(min = 106.dp)
            .border(
                width = 0.6.dp,
                color = NewAppColors.outline,
                shape = RoundedCornerShape(12.dp)
            ),
        shape = RoundedCornerShape(12.dp),
        color = NewAppColors.white,
        tonalElevation = 3.dp,
        shadowElevation = 3.dp
    ) {

        Column(
            modifier = Modifier.padding(start = 20.dp, end = 13.dp, top = 13.dp, bottom = 13.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // SpaceBetween keeps the title at the left edge and pushes the arrow to the right
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                RegularText(
                    text = type.title,
                    color = NewAppColors.textBody,
                    fontWeight = FontWeight.SemiBold
                )
                // With a null contentDescription, accessibility services skip the arrow image.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null
                )

            }

            VerticalSpacer(height = 5)

            RegularText(
                text = type.description,
                modifier = Modifier.padding(end = 20.dp)
            )

        }

    }

}
