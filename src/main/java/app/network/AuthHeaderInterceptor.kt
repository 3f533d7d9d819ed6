/*
 * An OkHttp interceptor that only touches requests whose host is in the remote config's
 * captchaConfig.apiDomains. For those hosts it adds language, platform, app-version and, when
 * present, bearer-token and Huawei sub-platform headers. After the call it logs the user out on
 * 401 or 403. Other hosts pass through unchanged.
 */
package app.network

import com.solvofen.lumiapp.common.managers.AppLang
import com.solvofen.lumiapp.common.preferences.LogoutReason
import com.solvofen.lumiapp.common.preferences.UserSessionPreferences
import com.solvofen.lumiapp.config.RemoteConfigsManager
import com.solvofen.lumiapp.data.models.hasToken
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor
    constructor(
        private val userPreferences: UserSessionPreferences,
        private val remoteConfigManager: RemoteConfigsManager,
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val newRequest = chain.request()
            val requestBuilder = newRequest.newBuilder()
            // Worked out once and reused after proceed, so the header step and the logout step
            // apply to the same requests.
            val isApiRequest = newRequest.url.host in remoteConfigManager.captchaConfig.apiDomains

            if (isApiRequest) {
                // Only Arabic is passed through. Any other default locale language, such as
                // French, is sent as "en".
                requestBuilder.header(
                    "Accept-language",
                    if (Locale.getDefault().language == AppLang.AR.code) {
                        "ar"
                    } else {
                        "en"
                    },
                )
                requestBuilder.header("x-platform", "android")
                requestBuilder.header("x-app-version", "2.61.0(717)")
                // The !! below relies on hasToken() being true only when getUser() returned a
                // user.
                if (userPreferences.getUser().hasToken()) {
                    requestBuilder.header(
                        "Authorization",
                        "Bearer ${userPreferences.getUser()!!.token}",
                    )
                }

                if (com.solvofen.lumiapp.BuildConfig.IS_HUAWEI) {
                    requestBuilder.header("x-sub-platform", "huawei")
                }
            }

            val response = chain.proceed(requestBuilder.build())

            if (isApiRequest) {
                // The session is checked again after the call, so a 401 or 403 with no stored
                // token never triggers a logout.
                if (userPreferences.getUser().hasToken() && (response.code == 401 || response.code == 403)) {
                    userPreferences.logout(LogoutReason.UNAUTHORIZED)
                }
            }

            // The response is returned as is, even when a 401 or 403 has just ended the session.
            return response
        }
    }
