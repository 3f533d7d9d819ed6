/*
 * Wraps an Apache HttpClient ResponseHandler so metrics are recorded before the wrapped handler
 * reads the response: elapsed timer duration and status code always, content length and type only
 * when the BookingCancellationConfirmationFragmentBinding helpers return non-null, and then a() is
 * called on the builder.
 */
package network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T> {
    public final ResponseHandler<? extends T> delegate;
    public final NetworkRequestMetricBuilder metrics;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler<? extends T> responseHandler, Timer timer, NetworkRequestMetricBuilder metricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metrics = metricBuilder;
    }

    @Override // org.apache.http.client.ResponseHandler
    public T handleResponse(HttpResponse httpResponse) throws IOException {
        this.metrics.i(this.timer.getDurationMicros());
        this.metrics.d(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = BookingCancellationConfirmationFragmentBinding.getContentLength(httpResponse);
        if (contentLength != null) {
            this.metrics.h(contentLength.longValue());
        }
        String contentType = BookingCancellationConfirmationFragmentBinding.getContentType(httpResponse);
        if (contentType != null) {
            this.metrics.g(contentType);
        }
        this.metrics.a();
        // The delegate runs after a(), so an exception it throws comes after the metrics calls
        // have already been made; its result is returned unchanged.
        return this.delegate.handleResponse(httpResponse);
    }
}
