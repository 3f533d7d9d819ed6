/*
 * Wraps an OkHttp Callback so each finished call reports network metrics before the wrapped
 * callback sees it. On failure, the request's URL and method go into a metric builder made from
 * configProvider, then the start time, and TextBuilders.recordFailure gets the timer and builder.
 * On response, FirebasePerfOkHttpClient.sendNetworkMetric gets the builder, the start time and the
 * timer's elapsed duration. In both paths the wrapped callback runs last.
 */
package network;

import app.config.ConfigProvider;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import support.TextBuilders;

public final class InstrumentedCallback implements Callback {
    public final Callback callback;
    public final NetworkRequestMetricBuilder metrics;
    public final long startTimeMicros;
    public final Timer timer;

    public InstrumentedCallback(Callback callback, ConfigProvider configProvider, Timer timer, long startTimeMicros) {
        this.callback = callback;
        this.metrics = new NetworkRequestMetricBuilder(configProvider);
        this.startTimeMicros = startTimeMicros;
        this.timer = timer;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException iOException) {
        Request request = call.request();
        // Each piece is optional: a null request, URL or method just skips that field, and the
        // start time and failure are still recorded and the failure forwarded.
        if (request != null) {
            HttpUrl httpUrl = request.url;
            if (httpUrl != null) {
                this.metrics.j(httpUrl.i().toString());
            }
            String str = request.method;
            if (str != null) {
                this.metrics.c(str);
            }
        }
        this.metrics.f(this.startTimeMicros);
        TextBuilders.recordFailure(this.timer, this.metrics, this.metrics);
        this.callback.onFailure(call, iOException);
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        FirebasePerfOkHttpClient.sendNetworkMetric(response, this.metrics, this.startTimeMicros, this.timer.getDurationMicros());
        this.callback.onResponse(call, response);
    }
}
