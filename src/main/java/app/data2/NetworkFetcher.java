/*
 * Sends one analytics request through ApiClient and turns the raw response body into an Outcome.
 * The result is a SuccessResult holding the parsed response or an ErrorResult holding a
 * FingerprintError. Parsing is delegated to SettingsItemBinding, which also receives the retry
 * flag fixed at construction. An optional timeout is turned into an absolute deadline before the
 * call, and that deadline is consulted only when the failure is a NetworkError.
 */
package app.data2;

import api.ApiClient;
import font.TypefaceNavigator;
import extensions.BooleanExtensionsKt;
import fingerprint.ApiError;
import fingerprint.FingerprintError;
import fingerprint.NetworkError;
import fingerprint.TimeoutError;
import kotlin.NoWhenBranchMatchedException;

public final class NetworkFetcher {
    public final ApiClient api;
    public final boolean retryEnabled;

    public NetworkFetcher(ApiClient apiClient, boolean z) {
        this.api = apiClient;
        this.retryEnabled = z;
    }

    /**
     * num is the optional timeout, in the same unit as TypefaceNavigator's clock reading. Both
     * callbacks are forwarded to ApiClient.execute untouched.
     */
    public final Outcome fetch(AnalyticsRequest analyticsRequest, Integer num,
            com.zalmeza.android.fpjs_pro_internal.g1_2 responseCallback,
            com.zalmeza.android.fpjs_pro_internal.h1_2 errorCallback) {
        FingerprintError networkError;
        Number numCurrentTimeOrNull = TypefaceNavigator.currentTimeOrNull();
        Long lValueOf = num != null ? Long.valueOf(num.intValue()) : null;
        // Deadline is now plus timeout: now 5000 with timeout 2000 gives 7000. It is null when
        // either value is missing, and a null deadline keeps a network failure from ever becoming
        // a timeout.
        Number numValueOf = (numCurrentTimeOrNull == null || lValueOf == null) ? null : Long.valueOf(lValueOf.longValue() + numCurrentTimeOrNull.longValue());
        // The same num is passed for both timeout arguments of execute. A null data field is
        // treated below as "no body received".
        byte[] body = this.api.execute(analyticsRequest, num, num, responseCallback, errorCallback).data;
        codes.CodeValue booleanExtensionsKt = new codes.CodeValue(25);
        boolean z = this.retryEnabled;
        SettingsItemBinding settingsItemBinding = new SettingsItemBinding(body, z, booleanExtensionsKt);
        // The checks run in order: a missing body gives NetworkError, then a parse error, then a
        // parsed response. If SettingsItemBinding produced neither an error nor a response, the
        // result is a generic ApiError.
        Outcome errorResult = body == null ? new ErrorResult(new NetworkError("Network error. Check your connection or the endpoint URL")) : settingsItemBinding.error != null ? new ErrorResult(settingsItemBinding.error) : settingsItemBinding.response != null ? new SuccessResult(settingsItemBinding.response) : new ErrorResult(new ApiError(null, 3));
        if (errorResult instanceof SuccessResult) {
            return errorResult;
        }
        if (!(errorResult instanceof ErrorResult)) {
            throw new NoWhenBranchMatchedException();
        }
        FingerprintError fingerprintError = (FingerprintError) ((ErrorResult) errorResult).error;
        if (fingerprintError instanceof NetworkError) {
            // a network failure after the deadline has passed is reported as a timeout
            Number numCurrentTimeOrNull2 = numValueOf != null ? TypefaceNavigator.currentTimeOrNull() : null;
            // Remaining is deadline minus now. A deadline of 7000 read at 7300 gives -300, so a
            // TimeoutError is returned. Exactly 0, or a missing clock reading, keeps the original
            // NetworkError.
            Long remaining = (numValueOf == null || numCurrentTimeOrNull2 == null) ? null : Long.valueOf(numValueOf.longValue() - numCurrentTimeOrNull2.longValue());
            networkError = remaining != null && remaining.longValue() < 0 ? new TimeoutError() : fingerprintError;
        } else {
            networkError = fingerprintError;
        }
        return new ErrorResult(networkError);
    }
}
