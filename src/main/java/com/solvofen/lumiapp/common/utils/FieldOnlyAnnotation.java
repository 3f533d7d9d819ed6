/*
 * Memberless marker annotation, accepted only on fields and kept at runtime so reflection can read
 * it.
 */
package com.solvofen.lumiapp.common.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldOnlyAnnotation {
}
