package com.garnedor.bestbudget.utils.extensions
