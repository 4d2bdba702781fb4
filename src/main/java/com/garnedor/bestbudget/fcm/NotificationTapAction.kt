/*
 * Declares an empty class with no members or behavior.
 */
package com.garnedor.bestbudget.fcm

class NotificationTapAction
