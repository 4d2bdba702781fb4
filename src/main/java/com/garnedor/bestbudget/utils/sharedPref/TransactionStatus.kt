/*
 * Declares an empty class with no properties or methods.
 */
package com.garnedor.bestbudget.utils.sharedPref

class TransactionStatus
