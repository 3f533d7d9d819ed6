package recaptcha

import com.solvofen.lumiapp.common.network.ServerError

/**
 * The server refuses a request whose captcha token it could not verify with 403 Forbidden.
 */
fun ServerError.isCaptchaError(): Boolean = httpCode == 403
