/*
 * Wraps an HttpURLConnection and feeds a NetworkRequestMetricBuilder as the connection is used.
 * The first connect or recordRequestMethod resets the shared Timer and keeps its reading in
 * startTimeMicros, so later durations count from there; each read method calls recordRequestMethod
 * first, getOutputStream excepted. Streams come back wrapped with the same builder and timer, and
 * IOExceptions go to TextBuilders.recordFailure before being rethrown, except in getErrorStream,
 * which logs.
 */
package network;

import com.google.firebase.perf.metrics.NetworkRequestMetricBuilder;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import support.TextBuilders;

public final class InstrumentedHttpConnection {
    /**
     * Shared instance, used only by getErrorStream to log a failed response-code read.
     */
    public static final app.util.DelayedInAppData logger = app.util.DelayedInAppData.getInstance();
    public final HttpURLConnection connection;
    public final NetworkRequestMetricBuilder metrics;
    /**
     * -1 marks that the timer has not been started; the first connect or recordRequestMethod
     * replaces it, and later calls leave it alone.
     */
    public long startTimeMicros = -1;
    /**
     * -1 marks that no duration has been stored; the first getResponseCode or getResponseMessage
     * fills it once.
     */
    public long durationMicros = -1;
    public final Timer timer;

    public InstrumentedHttpConnection(HttpURLConnection httpURLConnection, Timer timer, NetworkRequestMetricBuilder metricBuilder) {
        this.connection = httpURLConnection;
        this.metrics = metricBuilder;
        this.timer = timer;
        // The URL string reaches the builder at construction, before connect, so it is set even if
        // the connection is never opened.
        metricBuilder.j(httpURLConnection.getURL().toString());
    }

    public void connect() throws IOException {
        if (this.startTimeMicros == -1) {
            this.timer.reset();
            long micros = this.timer.getMicros();
            this.startTimeMicros = micros;
            this.metrics.f(micros);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            TextBuilders.recordFailure(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    public Object getContent() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        // The response code is read before the try, so an IOException from getResponseCode
        // propagates without reaching recordFailure.
        this.metrics.d(this.connection.getResponseCode());
        Object content;
        try {
            content = this.connection.getContent();
        } catch (IOException e) {
            TextBuilders.recordFailure(timer, this.metrics, this.metrics);
            throw e;
        }
        // A stream result gets only its content type here and is then wrapped with the same
        // builder and timer; any other object also gets length and elapsed duration, then a() is
        // called.
        if (content instanceof InputStream) {
            this.metrics.g(this.connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, this.metrics, timer);
        }
        this.metrics.g(this.connection.getContentType());
        this.metrics.h(this.connection.getContentLength());
        this.metrics.i(timer.getDurationMicros());
        this.metrics.a();
        return content;
    }

    /**
     * Same steps as getContent, but asks the connection for content as one of the given classes.
     */
    public Object getContentFor(Class[] classes) throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        this.metrics.d(this.connection.getResponseCode());
        Object content;
        try {
            content = this.connection.getContent(classes);
        } catch (IOException e) {
            TextBuilders.recordFailure(timer, this.metrics, this.metrics);
            throw e;
        }
        if (content instanceof InputStream) {
            this.metrics.g(this.connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, this.metrics, timer);
        }
        this.metrics.g(this.connection.getContentType());
        this.metrics.h(this.connection.getContentLength());
        this.metrics.i(timer.getDurationMicros());
        this.metrics.a();
        return content;
    }

    public InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkRequestMetricBuilder metricBuilder = this.metrics;
        recordRequestMethod();
        try {
            // A failed response-code read is only logged here, so this method declares no
            // IOException and still returns the error stream.
            metricBuilder.d(httpURLConnection.getResponseCode());
        } catch (IOException unused) {
            logger.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        if (errorStream != null) {
            return new InstrumentedInputStream(errorStream, metricBuilder, this.timer);
        }
        return errorStream;
    }

    public InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        // Code and content type are read before the stream is opened and outside the try, so their
        // IOExceptions skip recordFailure.
        this.metrics.d(this.connection.getResponseCode());
        this.metrics.g(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, this.metrics, timer);
            }
            return inputStream;
        } catch (IOException e) {
            TextBuilders.recordFailure(timer, this.metrics, this.metrics);
            throw e;
        }
    }

    /**
     * Unlike the read methods, this does not call recordRequestMethod, so neither the timer start
     * nor the method is set here.
     */
    public OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkRequestMetricBuilder metricBuilder = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, metricBuilder, timer);
            }
            return outputStream;
        } catch (IOException e) {
            TextBuilders.recordFailure(timer, metricBuilder, metricBuilder);
            throw e;
        }
    }

    public int getResponseCode() throws IOException {
        recordRequestMethod();
        // Elapsed time at the first response-code or message read is stored once; with a timer
        // started 1,200 micros earlier, 1200 goes to metrics.d.v and later reads skip this step.
        if (this.durationMicros == -1) {
            long durationMicros = this.timer.getDurationMicros();
            this.durationMicros = durationMicros;
            this.metrics.d.v(durationMicros);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metrics.d(responseCode);
            return responseCode;
        } catch (IOException e) {
            TextBuilders.recordFailure(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        if (this.durationMicros == -1) {
            long durationMicros = this.timer.getDurationMicros();
            this.durationMicros = durationMicros;
            this.metrics.d.v(durationMicros);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The code is read after the message, inside the same try, so a failure in either is
            // recorded.
            this.metrics.d(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            TextBuilders.recordFailure(this.timer, this.metrics, this.metrics);
            throw e;
        }
    }

    @Override
    public int hashCode() {
        return this.connection.hashCode();
    }

    public void recordRequestMethod() {
        if (this.startTimeMicros == -1) {
            this.timer.reset();
            long micros = this.timer.getMicros();
            this.startTimeMicros = micros;
            this.metrics.f(micros);
        }
        // When the connection reports no method, one with doOutput set counts as POST and any
        // other as GET.
        String requestMethod = this.connection.getRequestMethod();
        if (requestMethod != null) {
            this.metrics.c(requestMethod);
        } else if (this.connection.getDoOutput()) {
            this.metrics.c("POST");
        } else {
            this.metrics.c("GET");
        }
    }

    @Override
    public String toString() {
        return this.connection.toString();
    }
}
