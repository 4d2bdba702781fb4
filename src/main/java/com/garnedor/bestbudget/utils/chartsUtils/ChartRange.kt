/*
 * Declares an empty class ChartRange with no members or behavior.
 */
package com.garnedor.bestbudget.utils.chartsUtils

class ChartRange
