package app.lambdas2

import F1.N_2
import F1.Q_2
import android.net.Uri
import app.lazy.LazyHolder

class DeepLinkMatcher(val destination: Q_2) {
    val arguments = LinkedHashMap<String, Any?>()
    val argumentNames = arrayListOf<String>()
    var uriPattern: String? = null
    var flags: Int = 0
    var mimeType: String? = null
    var linkFlow: LazyHolder<N_2>? = null

    /** Matches [route] against the lazily built deep link; null when there is no link or no match. */
    fun match(route: String): Q_2.b_2? =
        linkFlow?.value?.let { link ->
            val uri = Uri.parse(Q_2.a_2.a(route))
            // A null from the link means no match, so match returns null; the route is transformed
            // before parsing.
            link.d(
                uri,
                arguments,
            )?.let { args ->
                Q_2.b_2(
                    destination, args, link.p, link.b(uri), false, -1,
                )
            }
        }
}
