package app.compose.locals

import androidx.compose.runtime.G0_2
import androidx.compose.runtime.j0_2
import app.annotations.Serializable2
import app.geofence.LifecycleCallback
import app.savedstate.StateRegistryOwner

val LocalSavedStateRegistryOwner: j0_2<StateRegistryOwner> =
    runCatching {
        val localClass =
            StateRegistryOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getter = localClass.getMethod("getLocalSavedStateRegistryOwner")

        // A getter carrying this annotation is not invoked.
        val isSerializable =
            getter.annotations.any {
                it is Serializable2
            }

        if (isSerializable) null else getter.invoke(null) as? j0_2<StateRegistryOwner>
    }.getOrNull() ?: G0_2(LifecycleCallback(8))
