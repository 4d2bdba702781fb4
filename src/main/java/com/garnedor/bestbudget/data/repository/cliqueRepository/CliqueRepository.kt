package com.garnedor.bestbudget.data.repository.cliqueRepository

import kotlinx.coroutines.flow.Flow

interface CliqueRepository {

    fun getCliques(): Flow<*>

    /**
     * invitedCode defaults to null, so a clique can be joined without one.
     */
    fun joinClique(cliqueId: String,invitedCode: String?= null): Flow<*>

    fun getCliqueBudgetPlans(cliqueId: String): Flow<*>

    fun getClique(cliqueId: String): Flow<*>
}
