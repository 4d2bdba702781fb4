package com.garnedor.bestbudget.view.fragment.transactions.bankSync.presentation.components
