/*
 * Supplies the back arrow through a singleton Function2. Its ImageVector is built on first use and
 * kept in a static cache field. Each later call hands the cached vector to IconKt.b, together with
 * a color that ResourceResolver.resolveColor resolves from a resource id.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.material.IconKt;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The body is skipped when the low two bits of the changed argument equal 2 and
        // composer.r() returns true. For example, changed 6 gives 6 & 3 = 2 and may skip, while 7
        // gives 3 and always builds or reuses the vector.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The icon vector is built once and then cached
            androidx.compose.ui.graphics.vector.ImageVector cached = iconcache.BackIconCache.vector;
            // A null cache means no earlier call has built the vector; after the assignment below,
            // every instance and composition reuses it.
            if (cached == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.ArrowBack",
                        24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                EmptyList emptyList = androidx.compose.ui.graphics.vector.j_2.a;
                SolidColor brush = new SolidColor(androidx.compose.ui.graphics.Color.b);
                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                path.h(20.0F, 11.0F);
                path.d(7.83F);
                path.g(5.59F, -5.59F);
                path.f(12.0F, 4.0F);
                path.g(-8.0F, 8.0F);
                path.g(8.0F, 8.0F);
                path.g(1.41F, -1.41F);
                path.f(7.83F, 13.0F);
                path.d(20.0F);
                path.k(-2.0F);
                path.a();
                androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.a, brush);
                cached = builder.b();
                iconcache.BackIconCache.vector = cached;
            }
            IconKt.b(cached, null, androidx.compose.ui.Modifier.a, resources.ResourceResolver.resolveColor(composer, 2131100507), composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
