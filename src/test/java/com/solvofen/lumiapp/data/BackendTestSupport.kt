/*
 * Starts a backend on loopback and builds an in-memory session, remote configs from
 * DefaultRemoteConfigs, and a Retrofit LumiApiService whose OkHttp client adds headers through
 * AuthHeaderInterceptor. The interceptor reads the same session and configs. Tests pass the api,
 * session, dispatchers and remoteConfigs to repositories and must call close when done.
 */
package com.solvofen.lumiapp.data

import app.network.AuthHeaderInterceptor
import app.network.api.LumiApiService
import com.google.gson.Gson
import com.solvofen.lumiapp.common.preferences.LogoutReason
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.common.utils.AppCoroutineDispatchers
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.LumiBackend

/** Test wiring: the backend stand-in on loopback and the app's own network stack pointed at it. */
class BackendFixture {
    /**
     * Declared first because properties initialize in order. The configs and the api built after
     * it report this backend's base URL, as NetworkRulesTest checks.
     */
    val backend: LumiBackend = LumiBackend.startLocal()
    val session = InMemorySession()
    val remoteConfigs = RemoteConfigsManager(com.solvofen.lumiapp.config.DefaultRemoteConfigs())
    /**
     * Unconfined runs repository work on the caller's thread inside runBlocking, so no thread
     * switching is involved.
     */
    val dispatchers = AppCoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /** Retrofit as the app builds it: base URL from the environment config, auth headers by the interceptor. */
    val api: LumiApiService = Retrofit.Builder()
        .baseUrl(remoteConfigs.captchaConfig.url)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(session, remoteConfigs)).build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(LumiApiService::class.java)

    fun close() {
        backend.stop()
        // Clears the base-URL property so a later fixture or test does not see this backend's
        // address.
        System.clearProperty(LumiBackend.BASE_URL_PROPERTY)
    }

    companion object {
        /**
         * Shared by every fixture and created once. Koin is started with a lone Gson only when no
         * Koin context exists; otherwise the running context's Gson is used.
         */
        val gson: Gson by lazy {
            if (GlobalContext.getOrNull() == null) startKoin { modules(module { single { Gson() } }) }
            GlobalContext.get().get()
        }
    }
}

/** A session kept in memory (the app's UserSessionPreferencesImpl keeps it in SharedPreferences). */
class InMemorySession : UserSessionPreferences {
    /**
     * A state flow holds only the latest user, so observeUser collectors see each save and logout
     * as the newest value.
     */
    private val user = MutableStateFlow<User?>(null)
    /**
     * Reasons are appended in call order, so tests can assert how many logouts happened and why.
     */
    val logouts = mutableListOf<LogoutReason>()
    override var rememberMe = false
    override fun logout(reason: LogoutReason) { logouts += reason; user.value = null }
    override fun saveUser(user: User?) { this.user.value = user }
    override fun getUser(): User? = user.value
    override fun observeUser(): Flow<User?> = user
    /**
     * flowOf captures rememberMe when userFlow is called and emits it once. Later changes are not
     * seen by that flow.
     */
    override fun userFlow(): Flow<Boolean> = flowOf(rememberMe)
}
