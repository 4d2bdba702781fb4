/*
 * Declares an extension on AccountsRepositoryImpl that throws NullPointerException as soon as it
 * is called, before any flow exists.
 */
package com.garnedor.bestbudget.data.repository.accountRepo

import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.response.UserAccounts
import kotlinx.coroutines.flow.Flow

fun AccountsRepositoryImpl.getAccountDetailsByAccountIdFlow(): Flow< ApiState<UserAccounts>> = throw NullPointerException()
