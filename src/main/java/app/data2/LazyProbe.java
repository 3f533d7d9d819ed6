/*
 * Measurable holding its data source and a Kotlin lazy Outcome, which is computed once, on first
 * access, by an initializer given this probe.
 */
package app.data2;

import fingerprint.Measurable;
import kotlin.Lazy;

public final class LazyProbe implements Measurable {
    public final com.zalmeza.android.fpjs_pro_internal.i2_2 source;
    public final Lazy<Outcome<?, ?>> lazyValue;

    public LazyProbe(com.zalmeza.android.fpjs_pro_internal.i2_2 dataSource) {
        this.source = dataSource;
        this.lazyValue = kotlin.LazyKt.lazy(new com.zalmeza.android.fpjs_pro_internal.t1_2(this));
    }
}
