package remoteconfig

import A5.q_2
import p4.f_2
import z5.e_2
import z5.i_2

/**
 * Each call reads the value for key afresh; nothing is cached on this side.
 */
internal fun e_2.getValue(key: String): q_2 = h.c(key)

/**
 * A new lookup runs on every call, so callers that need one instance must keep it.
 */
internal fun getRemoteConfigInstance(): e_2 = f_2.c().b(i_2::class.java).b("firebase")
