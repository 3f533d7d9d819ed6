@file:JvmName("BooleanExtensionsKt")

package extensions

/** A missing flag counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** True only when the flag is present and true. */
fun Boolean?.isTrue(): Boolean = this == true
