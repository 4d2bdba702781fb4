package com.garnedor.bestbudget.utils

/** Which amount a category row shows next to its name; passed by name in the "amountToShowInCategory" argument. */
enum class AmountToShow { NONE, AVAILABLE, ALLOCATED }
