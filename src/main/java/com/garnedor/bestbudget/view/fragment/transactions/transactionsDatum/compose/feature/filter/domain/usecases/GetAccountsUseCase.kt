/*
 * Turns the repository's active accounts into labeled groups for the account filter. The
 * repository flow is transformed one emission at a time. An error is passed on with its message. A
 * success becomes a list of up to three AccountParent groups (budget, investment and others,
 * mortgage and loans), and empty categories are left out. Any other response emits nothing.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountItem
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.AccountParent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import java.util.UUID

class GetAccountsUseCase(
    private val repository: AccountsRepository
) {
    /**
     * Only accounts fetched with the "Active" argument are grouped, and each upstream emission
     * yields at most one downstream emission.
     */
    suspend operator fun invoke(): Flow<ApiState<List<AccountParent>>> =
        repository.getOrderedAccounts("Active").transform { response ->
            if (response is ApiState.Error) emit(ApiState.Error(response.message))

            // Groups are added in a fixed order: budget, then investment, then mortgage.
            if (response is ApiState.Success) {
                val data = response.data
                // Each parent id is a fresh random UUID, so group ids differ on every emission and
                // cannot be matched across emissions.
                val accountGroups = mutableListOf<AccountParent>()

                if (data.budgetAccounts.isNotEmpty())
                    // An account with a null accountId gets a random unique id, and a null name
                    // becomes an empty string.
                    accountGroups.add(
                        AccountParent(
                            parentItemId = UUID.randomUUID().toString(),
                            parentItemName = "Budget Accounts",
                            innerList = data.budgetAccounts.map { budgetAccount ->
                                AccountItem(
                                    itemId = budgetAccount.accountId
                                        ?: UUID.randomUUID().toString(),
                                    itemName = budgetAccount.accountName ?: ""
                                )
                            }
                        )
                    )

                // This uses the same item mapping as the budget group, with the same fallbacks for
                // a null id or name.
                if (data.investmentAndOthers.isNotEmpty())
                    accountGroups.add(
                        AccountParent(
                            parentItemId = UUID.randomUUID().toString(),
                            parentItemName = "Investment & Others",
                            innerList = data.investmentAndOthers.map { budgetAccount ->
                                AccountItem(
                                    itemId = budgetAccount.accountId
                                        ?: UUID.randomUUID().toString(),
                                    itemName = budgetAccount.accountName ?: ""
                                )
                            }
                        )
                    )

                // The mortgage and loans group follows the same rule: it is added only when that
                // category has accounts.
                if (data.mortgageAndLoans.isNotEmpty())
                    accountGroups.add(
                        AccountParent(
                            parentItemId = UUID.randomUUID().toString(),
                            parentItemName = "Mortgage & Loans",
                            innerList = data.mortgageAndLoans.map { budgetAccount ->
                                AccountItem(
                                    itemId = budgetAccount.accountId
                                        ?: UUID.randomUUID().toString(),
                                    itemName = budgetAccount.accountName ?: ""
                                )
                            }
                        )
                    )
                // If budget has 2 accounts, investment has none and mortgage has 1, two groups are
                // emitted, budget then mortgage; if all three are empty, Success carries an empty
                // list. toList hands out a read-only copy of the accumulator.
                emit(ApiState.Success(accountGroups.toList()))
            }
        }
}
