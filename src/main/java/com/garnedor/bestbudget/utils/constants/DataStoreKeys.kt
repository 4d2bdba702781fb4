/*
 * Declares empty nested classes for user data, plus transaction add and edit groups, each split
 * into expense, income and transfer.
 */
package com.garnedor.bestbudget.utils.constants

class DataStoreKeys {

    class UserDataKeys

    class Transaction {
        class Add {
            class Expense

            class Income

            class Transfer
        }

        class Edit {
            class Expense

            class Income

            class Transfer
        }
    }
}
