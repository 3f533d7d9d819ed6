package app.translation

import kotlin.reflect.jvm.internal.impl.types.P_2

/**
 * Simple holder type for a list of translators.
 */
internal class TranslatorList(val translators: List<P_2>)
