/*
 * Returns the second pair's Int when both pairs' strings are blank, otherwise null; a list with
 * fewer than two pairs throws.
 */
package com.zalmeza.android.fpjs_pro_internal


internal object NamedIntPairFilter :
    Function1<List<Pair<String, Int>>, Any?> {
    override fun invoke(pairs: List<Pair<String, Int>>): Any? {
        val (name) = pairs[0]
        val (id, priority) = pairs[1]

        return if (name.isBlank() && id.isBlank()) priority else null
    }
}
