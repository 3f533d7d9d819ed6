/*
 * Declares the Koin singletons the app resolves at run time, split into a general module and a
 * networking module. Each single is built lazily on first lookup and then reused. Requests flow
 * through one chain: Gson with custom adapters backs the converter factory, AuthInterceptor and a
 * TrackingInterceptor are added to the OkHttpClient, and both feed the Retrofit that creates
 * LumiApiService. Several definitions look up Context, preference, config and analytics objects
 * that these two modules do not declare, so other modules must provide them.
 */
package com.solvofen.lumiapp.common.di

import storage.PreferenceStore
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvofen.lumiapp.common.analytics.AnalyticsTracker
import com.solvofen.lumiapp.common.deserializer.BookingsDeserializer
import com.solvofen.lumiapp.common.deserializer.EnumDeserializer
import com.solvofen.lumiapp.common.deserializer.bookingsType
import com.solvofen.lumiapp.common.managers.AppCacheManager
import com.solvofen.lumiapp.common.managers.SessionManager
import com.solvofen.lumiapp.common.preferences.GeneralPreferences
import com.solvofen.lumiapp.common.preferences.UserPreferences
import com.solvofen.lumiapp.common.utils.AppDispatchers
import com.solvofen.lumiapp.common.utils.GsonExclusionStrategy
import com.solvofen.lumiapp.common.utils.Preferences
import com.solvofen.lumiapp.config.AppConfig
import com.solvofen.lumiapp.home.booking.helpers.CardScheme
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import mapper.DefaultMapper
import mapper.Mapper
import repository.AuthRepository
import network.AnalyticsRequestTracker
import network.AuthInterceptor
import network.RequestTracker
import network.TrackingInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import Q6.c_2
import app.network.api.LumiApiService
import r7.a_2
import retrofit2.Converter
import retrofit2.Retrofit
import u2.d_2
import Y2.b_2
import Y2.f_2
import Y2.r_2

val appModule = module {
    // androidContext() needs Koin started with an Android context; without one, this lookup
    // throws.
    single {
        SessionManager(
            context = androidContext(),
            generalPreferences = get<GeneralPreferences>(),
        )
    }
    // This definition looks up the SharedPreferences qualified with Preferences.GENERAL, so that
    // named definition must be loaded before PreferenceStore can be resolved.
    single<PreferenceStore> {
        get<SharedPreferences>(named(Preferences.GENERAL))
        PreferenceStore()
    }

    single { AppCacheManager(androidContext(), get()) }


    // Resolving the API service also builds the networkModule chain: Retrofit, OkHttpClient,
    // interceptors and Gson.
    single<LumiApiService> {
        get<Retrofit>().create(LumiApiService::class.java)
    }

    single {
        // The order IO, Default, Main follows the constructor's parameter order.
        AppDispatchers(
            Dispatchers.IO,
            Dispatchers.Default,
            Dispatchers.Main,
        )
    }

    single<b_2> {
        val context = get<Context>()
        // Builds the shared component once and takes the instance from its provider.
        val component = synchronized(r_2::class.java) {
            // The null check runs inside the lock, so concurrent first lookups build only one
            // instance and later calls reuse r_2.a.
            if (r_2.a == null) {
                val builder = d_2(null)
                // The application context is used when present, with the given context as the
                // fallback.
                builder.b = f_2(context.applicationContext ?: context)
                r_2.a = builder.a()
            }
            r_2.a
        }
        component.a.a() as b_2
    }

    single<AuthRepository> {
        AuthRepository()
    }


    single<Mapper> {
        DefaultMapper()
    }


}

val networkModule = module {

    single { BookingsDeserializer() }

    single {
        // Any JSON read as bookingsType goes through the BookingsDeserializer singleton, and each
        // CardScheme value goes through an EnumDeserializer given CardScheme.UNKNOWN.
        val gsonBuilder = GsonBuilder().apply {
            registerTypeAdapter(bookingsType, get<BookingsDeserializer>())
            registerTypeAdapter(CardScheme::class.java, EnumDeserializer(CardScheme.UNKNOWN))
            setExclusionStrategies(GsonExclusionStrategy())
        }
        gsonBuilder.create()
    }
    single { AuthInterceptor(userPreferences = get<UserPreferences>(), appConfig = get<AppConfig>()) }
    single<Converter.Factory> {
        // The converter gets the same Gson singleton, so Retrofit parses responses with the
        // adapters above.
        a_2(get<Gson>())
    }


    single<HttpLoggingInterceptor> {
        val loggingInterceptor = HttpLoggingInterceptor()
        // With level NONE, this interceptor logs nothing on any client it is added to.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor
    }

    single<RequestTracker> {
        AnalyticsRequestTracker(get<AnalyticsTracker>())
    }
    single {
        TrackingInterceptor(get<RequestTracker>())
    }

    single<OkHttpClient> {
        val builder = OkHttpClient.Builder().apply {
            t = c_2.b("timeout", 90L, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they are added, so AuthInterceptor
            // sees each request before the tracking one.
            a(get<AuthInterceptor>())
            // Builds a fresh TrackingInterceptor here, but it shares the RequestTracker singleton
            // with the single defined above.
            a(TrackingInterceptor(get<RequestTracker>()))
            s = c_2.b("timeout", 90L, TimeUnit.SECONDS)
        }
        builder.build()
    }


    // The base URL is read only once, when this singleton is first resolved, so later environment
    // switches do not reach this Retrofit or the LumiApiService built from it.
    single<Retrofit> {
        val builder = Retrofit.Builder()
            .baseUrl(get<AppConfig>().currentEnvironment().baseUrl)
            .client(get<OkHttpClient>())
            .addConverterFactory(get<Converter.Factory>())
            .build()
        builder
    }
}
