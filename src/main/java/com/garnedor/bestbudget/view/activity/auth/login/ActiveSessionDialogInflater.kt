/*
 * Supplies the inflation function that creates a DialogGenericAlertBinding from a LayoutInflater
 * for the active-session dialog.
 */
package com.garnedor.bestbudget.view.activity.auth.login

import android.view.LayoutInflater
import com.garnedor.bestbudget.databinding.DialogGenericAlertBinding

internal object ActiveSessionDialogInflater : ((LayoutInflater) -> DialogGenericAlertBinding) {
    override fun invoke(p1: LayoutInflater): DialogGenericAlertBinding {
        return DialogGenericAlertBinding.inflate(p1)
    }
}
