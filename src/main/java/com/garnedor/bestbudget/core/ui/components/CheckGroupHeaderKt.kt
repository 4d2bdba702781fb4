package com.garnedor.bestbudget.core.ui.components
