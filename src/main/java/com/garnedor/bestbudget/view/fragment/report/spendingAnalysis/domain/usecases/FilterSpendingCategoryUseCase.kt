/*
 * Declares FilterSpendingCategoryUseCase as a class with no constructor parameters or members.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases

class FilterSpendingCategoryUseCase
