/*
 * Supplies the close icon through a singleton Function2. The first call that is not skipped builds
 * a vector named Filled.Close from a sequence of path calls and stores it in a static cache field.
 * Every such call then hands the cached vector to IconKt.b.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.material.IconKt;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda instance = new CloseIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // With changed 2, 6, 10 and so on, the low two bits are 2; if composer.r() is also true,
        // only composer.v() runs and the cache is left untouched.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The icon vector is built once and then cached
            androidx.compose.ui.graphics.vector.ImageVector cached = iconcache.CloseIconCache.vector;
            if (cached == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Close",
                        24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                EmptyList emptyList = androidx.compose.ui.graphics.vector.j_2.a;
                SolidColor brush = new SolidColor(androidx.compose.ui.graphics.Color.b);
                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                path.h(19.0F, 6.41F);
                path.f(17.59F, 5.0F);
                path.f(12.0F, 10.59F);
                path.f(6.41F, 5.0F);
                path.f(5.0F, 6.41F);
                path.f(10.59F, 12.0F);
                path.f(5.0F, 17.59F);
                path.f(6.41F, 19.0F);
                path.f(12.0F, 13.41F);
                path.f(17.59F, 19.0F);
                path.f(19.0F, 17.59F);
                path.f(13.41F, 12.0F);
                path.a();
                androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.a, brush);
                cached = builder.b();
                iconcache.CloseIconCache.vector = cached;
            }
            // Unlike the back and search icons, this call passes null and 0L as the third and
            // fourth arguments and 12 as the last, where those pass Modifier.a, an explicit color
            // and 0.
            IconKt.b(cached, null, null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
