/*
 * Data class with one nullable Double, so equals and hashCode depend only on it.
 */
package com.garnedor.bestbudget.data.model.eventBus

data class EmiEvent(val emiAmount: Double?)
