/*
 * A Gson exclusion strategy that skips every field carrying FieldOnlyAnnotation and never skips a
 * whole class.
 */
package com.solvofen.lumiapp.common.utils

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class ExcludeAnnotationStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.getAnnotation(FieldOnlyAnnotation::class.java) != null
    }

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
