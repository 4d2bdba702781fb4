/*
 * Composable content lambda that draws one budget chip per lazy-list index. It first fills in the
 * change flags the caller left unset for the scope and the index. If both are unchanged and the
 * composer allows skipping, it skips the group. Otherwise it reads the chip at the index and
 * remembers a click lambda that passes that chip to onChipClick. It then renders BudgetChip with a
 * clickable modifier.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

    class NotificationsItemsDefault4(
        val items: List<BudgetChipDomain>,
        val onChipClick: (BudgetChipDomain) -> Unit
    ) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
        override fun invoke(
            scope: LazyItemScope,
            index: Int,
            composer: Composer,
            changedFlags: Int
        ) {
            // Change flags: bits 0x6 describe the scope, bits 0x30 the index.
            var dirty = changedFlags
            // The caller left the scope bits unset, so the composer is asked: 4 means the scope
            // changed, 2 means it is the same.
            if ((changedFlags and 6) == 0) {
                dirty = (if (composer.changed(scope)) 4 else 2) or changedFlags
            }
            // Same for the index bits: 32 means the index changed, 16 means it is the same.
            if ((changedFlags and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(index)) 32 else 16)
            }
            // Masking with 0x93 keeps bits 0x1, 0x2, 0x10 and 0x80, and the group skips only when
            // exactly 0x2, 0x10 and 0x80 are set. For example, flags 0 with an unchanged scope and
            // index give dirty 18, and 18 and 0x93 is 18, not 146. So skipping also needs bit 0x80
            // from the caller.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -632812321,
                        dirty,
                        -1,
                        "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                    )
                }
                val item = items[index]
                composer.startReplaceGroup(1326809650)
                val name = item.name
                val isChecked = item.isChecked
                composer.startReplaceGroup(1982472894)
                // The click lambda is rebuilt only when the chip or the callback changed, or on
                // first composition when the slot still holds Composer.Empty. Otherwise the stored
                // instance is reused, so clickable sees the same lambda.
                val changed = composer.changed(item) or composer.changed(onChipClick)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = { onChipClick(item) }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // A checked chip cannot be clicked again.
                val modifier = Modifier.clickable(enabled = !isChecked, onClick = onClick)
                // BudgetChip is given change flags 0.
                BudgetChip(name, isChecked, item.badgeCount, item.accentColor, modifier, composer, 0)
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
