package app.data2;

import fingerprint.Measurable;
import runtime.LazyHolder;

public final class LazyProbe implements Measurable {
    public final com.zalmeza.android.fpjs_pro_internal.i2_2 source;
    public final LazyHolder lazyValue;

    public LazyProbe(com.zalmeza.android.fpjs_pro_internal.i2_2 dataSource) {
        this.source = dataSource;
        this.lazyValue = kotlin.b_2.b(new com.zalmeza.android.fpjs_pro_internal.t1_2(this));
    }
}
