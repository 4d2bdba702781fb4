package androidx.credentials.playservices;

import android.content.Context;
import android.os.CancellationSignal;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN for the Play Services credential provider of androidx.credentials:credentials-play-services-auth
 * 1.3.0 (Google sign-in through Credential Manager, which needs Google Play services and a Google
 * account on the device; neither can run here). Credential Manager finds it as it finds the real one,
 * through the CREDENTIAL_PROVIDER_KEY meta-data in the manifest. Nothing signs in by default: a
 * request then fails with NoCredentialException, as on a device without a Google account. A test's own
 * call {@link #setAccount} picks the Google account that signs in; a request for Sign in with Google
 * then answers a GoogleIdTokenCredential whose ID token is JWT-shaped: header.payload.signature, all
 * base64url, payload {iss, aud (the option's server client id), sub, email, name, nonce}, signature
 * HMAC-SHA256 of "header.payload" under {@link #SIGNING_KEY}, which the backend stand-in checks.
 */
public final class CredentialProviderPlayServicesImpl implements CredentialProvider {
    public static final String SIGNING_KEY = "bestbudget-google-signin-stand-in";

    private static volatile String accountEmail;
    private static volatile String accountName;

    /** The Google account that signs in from now on; a null email: none (the default). */
    public static void setAccount(String email, String displayName) {
        accountEmail = email;
        accountName = displayName;
    }

    public CredentialProviderPlayServicesImpl(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String email = accountEmail;
        String name = accountName;
        for (CredentialOption option : request.getCredentialOptions()) {
            if (email != null && option instanceof GetSignInWithGoogleOption) {
                GetSignInWithGoogleOption google = (GetSignInWithGoogleOption) option;
                GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                        .setId(email)
                        .setDisplayName(name)
                        .setIdToken(idToken(google.getServerClientId(), google.getNonce(), email, name))
                        .build();
                executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
                return;
            }
        }
        executor.execute(() -> callback.onError(new NoCredentialException("No credentials available")));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not available here")));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    private static String idToken(String audience, String nonce, String email, String name) {
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", audience)
                    .put("sub", Integer.toHexString(email.toLowerCase().hashCode()))
                    .put("email", email)
                    .put("email_verified", true)
                    .put("name", name)
                    .put("nonce", nonce);
            String signed = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + base64(claims.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGNING_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return signed + "." + base64(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        } catch (JSONException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
