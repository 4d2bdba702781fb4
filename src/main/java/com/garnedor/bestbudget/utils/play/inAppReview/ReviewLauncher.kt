/*
 * Declares ReviewLauncher as an empty class with no members or constructor parameters.
 */
package com.garnedor.bestbudget.utils.play.inAppReview

class ReviewLauncher
