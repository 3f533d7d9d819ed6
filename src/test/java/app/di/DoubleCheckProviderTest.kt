/*
 * Checks that DoubleCheckProvider keeps its delegate's first result, null included. A re-entrant
 * get during the first computation that produces a different value must end in
 * IllegalStateException.
 */
package app.di

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DoubleCheckProviderTest {

    @Test
    fun theDelegateRunsOnceAndEvenANullResultIsKept() {
        var calls = 0
        val provider = DoubleCheckProvider.of(ScopedProvider<String?> { calls++; null })
        assertNull(provider.get())
        assertNull(provider.get())
        assertEquals(1, calls)
    }

    @Test(expected = IllegalStateException::class)
    fun aRecursiveCallReturningAnotherValueIsRefused() {
        lateinit var provider: DoubleCheckProvider<Any>
        var depth = 0
        // The first run calls get from inside itself, so the inner and outer calls each build a
        // distinct Any.
        provider = DoubleCheckProvider { if (depth++ == 0) { provider.get(); Any() } else Any() }
        provider.get()
    }
}
