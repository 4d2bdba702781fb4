/*
 * Builds the account-type picker screen in Jetpack Compose: an app bar whose back arrow invokes
 * the supplied action, an info hint, and then three titled sections for budget, non-budget and
 * loan/mortgage account types. AccountTypeSection draws each section as a title, a tagline and a
 * divider above a white box, and it runs whatever content lambda it receives inside that box. The
 * horizontal LazyRow functions render a list of AccountType values as rounded chips through
 * AccountTypeItem, and tapping a chip hands that AccountType to the shared callback. The screen
 * itself remembers only its vertical scroll position.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.BestBudgetAppBar
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.iconButton
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.accounts.AccountType
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountFormAction
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeCallback

/**
 * The three lists arrive already split by category and are shown unfiltered, in the given order.
 * callbacks is handed down to the section content, and action is used only by the back button.
 */
@Composable
fun AccountTypeScreen(
    budgetAccounts: List<AccountType>,
    nonBudgetAccounts: List<AccountType>,
    mortgageTypes: List<AccountType>,
    callbacks: AccountTypeCallback,
    action: AccountFormAction
) {
    // The remembered scroll offset survives recomposition and drives only the inner column, so the
    // app bar above it stays fixed while the sections scroll.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(NewAppColors.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow calls action() with no arguments.
        BestBudgetAppBar(stringResource(id = R.string.account_type), navIcon = {
            iconButton(icon = R.drawable.ic_arrow_back) { action() }
        })
        // This column fills the height left under the app bar and scrolls vertically. The chip
        // rows inside it scroll horizontally, so the two scroll directions do not compete.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(height = 24)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                iconComponent(icon = R.drawable.info_outline)
                HorizontalSpacer(width = 4)
                EllipsizedText(
                    text = stringResource(id = R.string.these_are_just_some_popular_commonly_used_account_tye_there_are_more_below),
                    color = NewAppColors.infoText,
                    fontSize = 12.sp
                )
            }
            // The section content is the result of AccountTypeSectionComposable, called with the
            // list, the callback and two integers. That result is cast to a no-argument
            // composable, so it must already be that function type at runtime or the cast fails.
            AccountTypeSection(
                title = stringResource(id = R.string.budget_accounts),
                tagline = stringResource(id = R.string.budget_accounts_tagline),
                recyclerViewContent = AccountTypeSectionComposable(budgetAccounts, callbacks, 0, 2) as @Composable () -> Unit
            )
            HorizontalDivider(thickness = .6.dp)
            // This section uses the same wiring as the budget section and differs only in its
            // strings, its list and the last integer argument.
            AccountTypeSection(
                title = stringResource(id = R.string.non_budget_accounts),
                tagline = stringResource(id = R.string.non_budget_accounts_tagline),
                recyclerViewContent = AccountTypeSectionComposable(nonBudgetAccounts, callbacks, 0, 1) as @Composable () -> Unit
            )
            HorizontalDivider(thickness = .6.dp)
            AccountTypeSection(
                title = stringResource(id = R.string.loans_mortgages),
                tagline = stringResource(id = R.string.loans_mortgages_tagline),
                recyclerViewContent = AccountTypeSectionComposable(mortgageTypes, callbacks, 0, 0) as @Composable () -> Unit
            )
            // The trailing divider and spacer close off the last section before the end of the
            // scroll area.
            HorizontalDivider(thickness = .6.dp)
            VerticalSpacer(height = 24)
        }
    }
}

/**
 * The section knows nothing about account types: it only invokes recyclerViewContent inside the
 * white box, so any composable can be placed there.
 */
@Composable
fun AccountTypeSection(
    title: String,
    tagline: String,
    recyclerViewContent: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EllipsizedText(
            text = title,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = NewAppColors.textBody,
            modifier = Modifier.padding(start = 20.dp)
        )
        Text(
            text = tagline,
            color = NewAppColors.accentDark,
            fontSize = 12.sp,
            modifier = Modifier.padding(start = 20.dp, top = 3.dp)
        )
        VerticalSpacer(height = 5)
        HorizontalDivider(thickness = .6.dp)
        // The padding comes after the background, so the white fill also covers the 8dp vertical
        // and 10dp horizontal inset around the content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(NewAppColors.white)
                .padding(vertical = 8.dp, horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            recyclerViewContent()
        }
    }
}

/**
 * The list is shown in a LazyRow with 10dp gaps, and only the chips in view are composed. An empty
 * list gives an empty row, while the section header still shows.
 */
@Composable
fun BudgetTypes(
    budgetAccounts: List<AccountType>,
    callbacks: AccountTypeCallback
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = {
            items(
                items = budgetAccounts
            ) { accountType ->
                AccountTypeItem(accountType, callbacks)
            }
        }
    )
}

/**
 * This is the same row layout as BudgetTypes, here fed the non-budget list.
 */
@Composable
fun NonBudgetRecyclerView(
    nonBudgetAccounts: List<AccountType>,
    callbacks: AccountTypeCallback
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = {
            items(
                items = nonBudgetAccounts
            ) { accountType ->
                AccountTypeItem(accountType, callbacks)
            }
        }
    )
}

/**
 * This is the same row layout again, fed the loan and mortgage list.
 */
@Composable
fun LoansMortgagesRecyclerView(
    loansAndMortgageType: List<AccountType>,
    callbacks: AccountTypeCallback
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = {
            items(
                items = loansAndMortgageType
            ) { accountType ->
                AccountTypeItem(accountType, callbacks)
            }
        }
    )
}

@Composable
fun AccountTypeItem(
    accountType: AccountType,
    callbacks: AccountTypeCallback
) {
    // Modifier order matters here. The shaped background draws the rounded fill, and the clip
    // placed before clickable keeps the touch ripple inside the rounded corners. Because the
    // padding comes after clickable, the padded area is also tappable. With 20dp of padding on
    // each side, any label narrower than 55dp still yields a 95dp-wide chip.
    Box(
        modifier = Modifier
            .background(
                color = NewAppColors.accountTypeBackground,
                shape = RoundedCornerShape(size = 6.dp)
            )
            .widthIn(min = 95.dp)
            .clip(RoundedCornerShape(size = 6.dp))
            .clickable {
                // The tapped AccountType is passed straight to the callback. No selection is
                // stored here, so any highlight or navigation is up to the callback.
                callbacks(accountType)
            }
            .padding(horizontal = 20.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = accountType.label,
            color = NewAppColors.accent,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }

}
