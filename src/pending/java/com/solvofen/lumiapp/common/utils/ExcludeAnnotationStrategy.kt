package com.solvofen.lumiapp.common.utils

import java.lang.reflect.Field
import reflection.FieldInfo

class ExcludeAnnotationStrategy : com.google.gson.a_2 {
    /**
     * True for fields carrying FieldOnlyAnnotation; any other field gives false.
     */
    override fun a(f: FieldInfo): Boolean {
        val annotationGetter = f.field as Field
        return annotationGetter.getAnnotation(FieldOnlyAnnotation::class.java) != null
    }
}
