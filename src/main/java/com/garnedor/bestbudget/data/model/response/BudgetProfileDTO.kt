package com.garnedor.bestbudget.data.model.response

/**
 * The answer of user/fetchsamegroupusers. No code reads its fields yet (the budget area maps it
 * to BudgetProfile), so it declares none.
 */
class BudgetProfileDTO
