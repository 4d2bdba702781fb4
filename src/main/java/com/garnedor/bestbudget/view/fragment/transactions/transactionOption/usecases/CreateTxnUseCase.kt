/*
 * Declares CreateTxnUseCase, a class with no parameters or members.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption.usecases

class CreateTxnUseCase
