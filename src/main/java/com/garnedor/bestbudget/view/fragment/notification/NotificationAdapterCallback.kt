/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.garnedor.bestbudget.view.fragment.notification

interface NotificationAdapterCallback {

}
