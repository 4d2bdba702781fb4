/*
 * An empty interface with nothing but an empty companion object.
 */
package com.garnedor.bestbudget.utils.sharedPref

interface SharedPrefConstant {
    companion object
}
