package com.plaid.link;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.plaid.link.result.LinkExit;
import com.plaid.link.result.LinkResult;

/**
 * STAND-IN (see {@link Plaid}): opening Link answers at once with what the user does there, so no Link
 * activity is started.
 */
public final class FastOpenPlaidLink extends ActivityResultContract<PlaidHandler, LinkResult> {
    @Override
    public Intent createIntent(Context context, PlaidHandler input) {
        return new Intent("com.plaid.link.OPEN_LINK_STAND_IN");
    }

    @Override
    public SynchronousResult<LinkResult> getSynchronousResult(Context context, PlaidHandler input) {
        return new SynchronousResult<>(input.link());
    }

    @Override
    public LinkResult parseResult(int resultCode, Intent intent) {
        return new LinkExit();
    }
}
