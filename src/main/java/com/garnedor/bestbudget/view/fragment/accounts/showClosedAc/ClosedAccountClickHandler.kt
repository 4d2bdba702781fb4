/*
 * Adapts a ShowClosedAccounts fragment to the (UserAccounts, Int) callback that
 * AdapterClosedAccounts expects. It opens the tapped account and ignores the position.
 */
package com.garnedor.bestbudget.view.fragment.accounts.showClosedAc

import com.garnedor.bestbudget.data.model.response.UserAccounts

class ClosedAccountClickHandler(
	private val fragment: ShowClosedAccounts
) : (UserAccounts, Int) -> Unit {

	override fun invoke(model: UserAccounts, position: Int) {
		fragment.openAccount(model)
	}

}
