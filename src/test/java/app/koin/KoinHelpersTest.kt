/*
 * Tests the app's Koin helpers under Robolectric. Each test starts its own container. The checks
 * cover the general and user SharedPreferences definitions, getKoinScope on a ComponentCallbacks
 * before and after start, and ViewModelCreator keeping qualified view models apart in one
 * ViewModelStore. The file-wide opt-in covers the internal Koin API used here, such as
 * scopeRegistry. tearDown stops Koin after each test so no container carries over.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.koin

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import app.koin.ext.getKoinScope
import app.koin.viewmodel.ViewModelCreator
import com.solvofen.lumiapp.common.di.UserSharedPreferencesFactory
import com.solvofen.lumiapp.common.di.sharedPreferencesDefinition
import com.solvofen.lumiapp.common.utils.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinHelpersTest {

    class CounterViewModel : ViewModel()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * getKoinScope is called with this object as its receiver, and its callbacks do nothing.
     */
    private val callbacks = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) {}
        override fun onLowMemory() {}
    }

    // The app's own start runs first under Robolectric; this test starts a container of its own.
    private fun start(): KoinApplication {
        // startKoin throws when a global container already exists, so any running one is stopped
        // first.
        stopKoin()
        return startKoin {
        androidContext(app)
        modules(module {
            single<SharedPreferences>(named(Preferences.GENERAL), definition = sharedPreferencesDefinition)
            single<SharedPreferences>(named(Preferences.USER), definition = UserSharedPreferencesFactory)
            // The same class is registered three times: unqualified, "a" and "b". A factory builds
            // a new instance on each get, so any sameness asserted below comes from the
            // ViewModelStore.
            factory { CounterViewModel() }
            factory(named("a")) { CounterViewModel() }
            factory(named("b")) { CounterViewModel() }
        })
    }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theGeneralAndUserPreferencesAreSeparateFiles() {
        val scope = start().koin.scopeRegistry.rootScope
        val general = scope.get<SharedPreferences>(named(Preferences.GENERAL))
        val user = scope.get<SharedPreferences>(named(Preferences.USER))
        // commit writes synchronously, so the user file can be checked at once. The key's absence
        // there shows the two definitions use separate files.
        general.edit().putString("token", "t1").commit()
        assertFalse(user.contains("token"))
        // getSharedPreferences returns one instance per file name, so assertSame proves the
        // general definition is the "LUMI_SHARED_PREF" file.
        assertSame(general, app.getSharedPreferences("LUMI_SHARED_PREF", Context.MODE_PRIVATE))
    }

    @Test
    fun aScopeIsRefusedUntilKoinStartsThenTheRootScopeIsGiven() {
        stopKoin() // the app started one; this checks the state before any start
        val refused = runCatching { callbacks.getKoinScope() }.exceptionOrNull()
        // Before any start, getKoinScope fails with this exact message.
        assertEquals("KoinApplication has not been started", refused?.message)
        val koin = start().koin
        // Once started, getKoinScope hands back the root scope itself.
        assertSame(koin.scopeRegistry.rootScope, callbacks.getKoinScope())
    }

    @Test
    fun qualifiedViewModelsAreKeptApartFromTheDefaultOne() {
        val scope = start().koin.scopeRegistry.rootScope
        val store = ViewModelStore()
        // The cast is needed because createViewModel takes a KClass<ViewModel>.
        @Suppress("UNCHECKED_CAST")
        val type = CounterViewModel::class as kotlin.reflect.KClass<ViewModel>
        // Every call goes through the same store, so instance identity shows how entries are
        // keyed: a repeated qualifier returns the stored view model, and a different one gets its
        // own.
        fun vm(qualifier: String?) = ViewModelCreator.createViewModel(
            type, store, CreationExtras.Empty, qualifier?.let { named(it) }, scope, null,
        )
        assertSame(vm(null), vm(null))
        assertSame(vm("a"), vm("a"))
        // Qualifier "a" and no qualifier do not share an entry, and neither do "a" and "b".
        assertNotSame(vm("a"), vm(null))
        assertNotSame(vm("a"), vm("b"))
    }
}
