/*
 * Declares a billing repository class that has no members or behavior.
 */
package com.garnedor.bestbudget.data.repository.billingRepository

class BillingRepositoryImpl {
}
