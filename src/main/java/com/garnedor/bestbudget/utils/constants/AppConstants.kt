/*
 * Declares an empty class AppConstants with no members or behavior.
 */
package com.garnedor.bestbudget.utils.constants

class AppConstants
