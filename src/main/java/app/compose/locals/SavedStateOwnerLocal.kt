/*
 * Looks up the Compose UI saved-state registry owner composition local by reflection. If that
 * lookup gives nothing usable, it falls back to a static composition local that throws when read
 * without a provided value.
 */
package app.compose.locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.savedstate.SavedStateRegistryOwner

val LocalSavedStateRegistryOwner: ProvidableCompositionLocal<SavedStateRegistryOwner> =
    runCatching {
        val localClass =
            SavedStateRegistryOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getter = localClass.getMethod("getLocalSavedStateRegistryOwner")

        // A getter carrying this annotation is not invoked.
        val isSerializable =
            getter.annotations.any {
                it is Deprecated
            }

        // A failed load, a missing getter, a getter with the annotation, or a result that is not a
        // ProvidableCompositionLocal all lead to the fallback.
        if (isSerializable) null else getter.invoke(null) as? ProvidableCompositionLocal<SavedStateRegistryOwner>
    }.getOrNull() ?: staticCompositionLocalOf { error("CompositionLocal LocalSavedStateRegistryOwner not present") }
