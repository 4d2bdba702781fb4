/*
 * Two user events, Proceed and NavigateBack, form a closed set that a when expression over this
 * interface must cover.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation

sealed interface CliqueDeepLinkUiEvent {
    data object Proceed: CliqueDeepLinkUiEvent
    data object NavigateBack: CliqueDeepLinkUiEvent
}
