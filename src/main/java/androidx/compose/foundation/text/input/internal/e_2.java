/*
 * Static wrappers that construct Android platform objects from their arguments: a
 * credential-clearing request, a credential option builder and a grapheme-cluster segment finder.
 * They also cast an untyped object to SegmentFinder.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class e_2 {
    public static void C() {
    }

    public static ClearCredentialStateRequest e(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    public static CredentialOption.Builder h(String type, Bundle requestData, Bundle candidateQueryData) {
        return new CredentialOption.Builder(type, requestData, candidateQueryData);
    }

    public static void D() {
    }

    public static GraphemeClusterSegmentFinder n(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    /**
     * The cast throws ClassCastException when obj is not a SegmentFinder, while null passes
     * through unchanged.
     */
    public static SegmentFinder o(Object obj) {
        return (SegmentFinder) obj;
    }

    public static void t() {
    }
}
