/*
 * Defines the label inside the delete-account button: the "delete" string resource in bold white
 * 11sp text, centered.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

/**
 * Typed as a RowScope extension so it can be passed straight into a button's content slot. Full
 * width plus centered alignment keeps the text centered across the whole row.
 */
val buttonContentLambda: @Composable (RowScope.() -> Unit) = {
    Text(
        text = stringResource(R.string.delete),
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle.Default.copy(
            color = NewAppColors.white,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        ),
        textAlign = TextAlign.Center
    )
}
