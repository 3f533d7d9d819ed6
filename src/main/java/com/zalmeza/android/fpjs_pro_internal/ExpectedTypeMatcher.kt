/*
 * Tests whether a value is ExpectedType.EXPECTED; null and any other value give false.
 */
package com.zalmeza.android.fpjs_pro_internal

import app.data2.ExpectedType

internal object ExpectedTypeMatcher : Function1<ExpectedType?, Boolean> {
    override fun invoke(value: ExpectedType?) = value == ExpectedType.EXPECTED
}
