/*
 * Compose restart lambda that calls InvitationComponentsKt.EmptyMembersPlaceholder again with the
 * composer it receives. It stores the changed flags from the first call and, on each invoke, ORs
 * in 1 before passing them through updateChangedFlags.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvitationComponentsUpdater implements Function2 {
   public final int changed;

   public InvitationComponentsUpdater(int changed) {
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Example: a stored value of 4 becomes 5 after the OR, and updateChangedFlags then adjusts
      // that value before the placeholder sees it.
      InvitationComponentsKt.EmptyMembersPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
