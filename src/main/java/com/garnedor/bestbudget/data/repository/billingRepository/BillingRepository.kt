/*
 * Declares a billing repository interface that has no members.
 */
package com.garnedor.bestbudget.data.repository.billingRepository

interface BillingRepository{

}
