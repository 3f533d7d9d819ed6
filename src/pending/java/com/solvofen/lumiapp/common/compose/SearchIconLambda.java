/*
 * Supplies the search icon through a singleton Function2. Unless the skip test holds, it builds a
 * vector named Filled.Search once, caches it in a static field, and passes it with
 * theme.AppColors.iconTint to IconKt.b.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.material.IconKt;
import androidx.compose.ui.graphics.SolidColor;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda instance = new SearchIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // When the low two bits of changed are 2, as for 2 or 6, and composer.r() is true, only
        // composer.v() runs; values such as 0, 1 or 3 always reach the build-or-reuse step.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // The icon vector is built once and then cached
            androidx.compose.ui.graphics.vector.ImageVector cached = iconcache.SearchIconCache.vector;
            if (cached == null) {
                androidx.compose.ui.graphics.vector.ImageVector.Builder builder = new androidx.compose.ui.graphics.vector.ImageVector.Builder("Filled.Search",
                        24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                EmptyList emptyList = androidx.compose.ui.graphics.vector.j_2.a;
                SolidColor brush = new SolidColor(androidx.compose.ui.graphics.Color.b);
                androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                // The path is built in two runs of calls, each ending in path.a(), and both runs
                // go into the single path passed to Builder.a with the brush.
                path.h(15.5F, 14.0F);
                path.e(-0.79F);
                path.g(-0.28F, -0.27F);
                path.b(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                path.b(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                path.i(3.0F, 5.91F, 3.0F, 9.5F);
                path.i(5.91F, 16.0F, 9.5F, 16.0F);
                path.c(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                path.g(0.27F, 0.28F);
                path.k(0.79F);
                path.g(5.0F, 4.99F);
                path.f(20.49F, 19.0F);
                path.g(-4.99F, -5.0F);
                path.a();
                path.h(9.5F, 14.0F);
                path.b(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                path.i(7.01F, 5.0F, 9.5F, 5.0F);
                path.i(14.0F, 7.01F, 14.0F, 9.5F);
                path.i(11.99F, 14.0F, 9.5F, 14.0F);
                path.a();
                androidx.compose.ui.graphics.vector.ImageVector.Builder.a(builder, path.a, brush);
                cached = builder.b();
                iconcache.SearchIconCache.vector = cached;
            }
            // The tint comes from a shared theme field rather than a resource lookup as in
            // BackIconLambda, so no composer call is needed to obtain it.
            IconKt.b(cached, null, androidx.compose.ui.Modifier.a, theme.AppColors.iconTint, composer, 3504, 0);
        }
        return Unit.INSTANCE;
    }
}
