/*
 * Three message kinds implement both SnackbarAction and Material3's SnackbarVisuals, so one object
 * can be passed to SnackbarHostState.showSnackbar and later asked for its icon and colours.
 * Success wraps the given icon in the success background, error defaults to the error icon and
 * background, and warning takes its colours from the caller. None sets an action label or dismiss
 * action, and each lasts SnackbarDuration.Short.
 */
package com.garnedor.bestbudget.view.activity.newDevice.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.graphics.Color
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

sealed interface SnackbarAction {
    /**
     * One override serves both this interface and SnackbarVisuals.message.
     */
    val message: String
    /**
     * The return type is nullable because the warning kind accepts a null snackbarMetaData.
     */
    fun getSnackbarMetaData(): SnackbarUIData?

    data class SnackbarSuccess(
        override val message: String,
        private val icon: Int?,
        private val snackbarMetaData: SnackbarUIData = SnackbarUIData(icon, NewAppColors.snackbarSuccessBackground),
    ) : SnackbarAction, SnackbarVisuals {

        override fun getSnackbarMetaData(): SnackbarUIData {
            return snackbarMetaData
        }

        override val actionLabel: String? = null
        override val withDismissAction: Boolean = false
        override val duration: SnackbarDuration = SnackbarDuration.Short
    }

    /**
     * Passing icon = null keeps the error background but drops the icon.
     */
    data class SnackbarError(
        override val message: String,
        private val icon: Int? = R.drawable.ic_error,
        private val snackbarMetaData: SnackbarUIData = SnackbarUIData(icon, NewAppColors.snackbarErrorBackground),
    ) : SnackbarAction, SnackbarVisuals {

        override fun getSnackbarMetaData(): SnackbarUIData {
            return snackbarMetaData
        }

        override val actionLabel: String? = null
        override val withDismissAction: Boolean = false
        override val duration: SnackbarDuration = SnackbarDuration.Short
    }

    /**
     * The default snackbarMetaData is built from textColor, icon and backgroundColor, so passing
     * it explicitly means those three have no effect.
     */
    data class SnackbarWarning(
        override val message: String,
        private val textColor: Color,
        private val icon: Int? = null,
        private val backgroundColor: Color,
        private val snackbarMetaData: SnackbarUIData? = SnackbarUIData(icon, backgroundColor, textColor),
    ) : SnackbarAction, SnackbarVisuals {
        /**
         * Returns what was passed as snackbarMetaData, or by default the given icon and colours.
         */
        override fun getSnackbarMetaData(): SnackbarUIData? {
            return snackbarMetaData
        }

        override val actionLabel: String?
            get() = null
        override val withDismissAction: Boolean
            get() = false
        override val duration: SnackbarDuration
            get() = SnackbarDuration.Short
    }
}
