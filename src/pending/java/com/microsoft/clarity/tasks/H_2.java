/*
 * Web message port callback that keeps a session, a config and a WebView. On each incoming message
 * it passes f_2.a a task built from those values and the message, plus a second callback built
 * from the session.
 */
package com.microsoft.clarity.tasks;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class H_2 extends WebMessagePort.WebMessageCallback {
    public final K_2 a;
    public final y_2 b;
    public final WebView c;

    public H_2(K_2 claritySession, y_2 clarityConfig, WebView webView) {
        this.a = claritySession;
        this.b = clarityConfig;
        this.c = webView;
    }

    @Override
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        // The port argument is unused, and the null and the 10 are passed to f_2.a as they stand.
        com.microsoft.clarity.m.f_2.a((Function0) new F_2(this.a, webMessage, this.b, this.c), (Function1) new G_2(this.a), (C_2) null, 10);
    }
}
