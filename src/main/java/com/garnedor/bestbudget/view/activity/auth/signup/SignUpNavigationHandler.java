/*
 * Callback of three booleans that hides the activity's loading indicator and then routes the user.
 * When the tour is due it opens TourActivity, passing the subscription flag; otherwise it opens
 * MainActivity, adding the create-budget extra only when asked. Both routes start a cleared task
 * and finish the current activity.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import android.content.Intent;

import com.garnedor.bestbudget.view.activity.MainActivity;
import com.garnedor.bestbudget.view.activity.guide.TourActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SignUpNavigationHandler implements Function3 {
  public final SignUpActivity activity;

  public SignUpNavigationHandler(SignUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object invoke(Object shouldGoTourValue, Object isSubscribedValue, Object navigateToCreateBudgetValue) {
    // Arguments arrive as Object; a null or non-Boolean value fails on the cast or the unboxing.
    boolean shouldGoTour = (Boolean) shouldGoTourValue;
    boolean isSubscribed = (Boolean) isSubscribedValue;
    boolean hasNavigateToCreateBudget = (Boolean) navigateToCreateBudgetValue;
    this.activity.hideLoading();
    if (shouldGoTour) {
      Intent intent = new Intent(this.activity, TourActivity.class);
      intent.putExtra("isSubscribed", isSubscribed);
      // NEW_TASK with CLEAR_TASK drops the existing task's activities, so Back cannot return to
      // this screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.activity.startActivity(intent);
      this.activity.finish();
    } else {
      Intent intent = new Intent(this.activity, MainActivity.class);
      // isSubscribed is not passed on this branch.
      if (hasNavigateToCreateBudget) {
        intent.putExtra("NAVIGATE_TO_CREATE_BUDGET", true);
      }
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      this.activity.startActivity(intent);
      this.activity.finish();
    }
    // Unit is returned because the Kotlin function type requires a result.
    return Unit.INSTANCE;
  }
}
