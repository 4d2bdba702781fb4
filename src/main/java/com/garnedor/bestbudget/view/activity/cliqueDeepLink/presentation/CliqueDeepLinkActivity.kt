/*
 * Handles a clique invitation deep link and shows the result of verifying it. An intent that
 * reaches onCreate or onNewIntent goes through handleDeepLink, which reads the link's query
 * parameters and hands them to the view model. The screen is drawn entirely from the view model's
 * ui state flow. While that state reports loading, only a loader is shown; otherwise a heading and
 * picture appear, plus the verify result's title, message and one button. Each button's click
 * handler is a DeepLinkNavigator built from the activity and the live state holder, differing only
 * by kind.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.Loader
import com.garnedor.bestbudget.core.ui.components.TitleText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation.CliqueDeepLinkUiState.VerifyResult
import dagger.hilt.android.AndroidEntryPoint

/**
 * Marks the activity for Hilt injection with Hilt_CliqueDeepLinkActivity as its superclass, so the
 * viewModels() delegate below can obtain a view model that Hilt constructs.
 */
@AndroidEntryPoint
class CliqueDeepLinkActivity: Hilt_CliqueDeepLinkActivity() {

    /**
     * Created lazily on first access and kept across configuration changes, so a recreated
     * activity works with the same view model and its state.
     */
    private val viewModel: CliqueDeepLinkVM by viewModels()

    // Verifies a clique invitation link carrying userId, token and groupId
    fun handleDeepLink(intent: Intent) {
        // An intent with no data URI, such as a plain launch, does nothing and leaves the view
        // model's state as it is.
        intent.data?.let { uri ->
            if (intent.data?.lastPathSegment == "verifyclique") {
                // A missing parameter becomes an empty string rather than null, so verification is
                // still requested; for example, a link without token sends an empty token.
                val userId = uri.getQueryParameter("userId").orEmpty()
                val verifyToken = uri.getQueryParameter("token").orEmpty()
                val cliqueId = uri.getQueryParameter("groupId").orEmpty()
                viewModel.verifyDeepLink(userId, verifyToken, cliqueId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the view model already has the link when the first frame is
        // composed.
        handleDeepLink(intent)

        setContent {

                // Collection pauses whenever the lifecycle drops below started. The State holder
                // itself, not a snapshot of its value, is later passed to each navigator, so the
                // navigator has access to the state current at click time rather than at
                // composition.
                val state = viewModel.uiStateFlow.collectAsStateWithLifecycle()
            // A loading state replaces the whole screen, and the loader is drawn outside
            // MaterialTheme and the Scaffold.
            if (state.value.isLoading)
                Loader()
            else
                MaterialTheme {
                    Scaffold {
                        // The Scaffold's inner padding is applied before the background, so
                        // content stays clear of the space the Scaffold reserves.
                        Column(
                            modifier = Modifier
                                .padding(it)
                                .fillMaxSize()
                                .background(NewAppColors.screenBackground),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .heightIn(min = 50.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                TitleText("Team Up")
                            }
                            VerticalSpacer(height = 20)
                            Image(
                                painter = painterResource(id = R.drawable.clique_deep_link),
                                contentDescription = null,
                                modifier = Modifier.padding(horizontal = 20.dp)
                            )
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                VerticalSpacer(height = 20)
                                // The error and welcome branches use the same title, message and
                                // button layout, differing only in button label and navigator
                                // kind; a null result shows nothing below the spacer.
                                when (val result = state.value.verifyResult) {
                                    is VerifyResult.ErrorContent -> {
                                        EllipsizedText(
                                            text = result.title,
                                            color = NewAppColors.textPrimary,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        VerticalSpacer(height = 20)
                                        EllipsizedText(
                                            text = result.message,
                                        )
                                        // The error branch's Close button uses a navigator of kind
                                        // 0.
                                        ActionButton(
                                            "Close",
                                            onEvent = DeepLinkNavigator(
                                                activity = this@CliqueDeepLinkActivity,
                                                state = state,
                                                kind = 0
                                            )
                                        )
                                    }

                                    is VerifyResult.WelcomeContent -> {
                                        EllipsizedText(
                                            text = result.title,
                                            color = NewAppColors.textPrimary,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                        VerticalSpacer(height = 20)
                                        EllipsizedText(
                                            text = result.message,
                                        )
                                        // The welcome branch's navigator has kind 1, its only
                                        // difference from the error button apart from the label.
                                        ActionButton(
                                            "Proceed",
                                            onEvent = DeepLinkNavigator(
                                                activity = this@CliqueDeepLinkActivity,
                                                state = state,
                                                kind = 1
                                            )
                                        )
                                    }

                                    null -> {}
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * A link delivered to a running instance is verified here. setIntent is called, so
     * getIntent() returns the latest link, and a later recreation re-verifies that one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
    }
}
