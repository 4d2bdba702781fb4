/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.garnedor.bestbudget.utils.accounts

class AccountCategoryType
