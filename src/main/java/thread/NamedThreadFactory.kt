/*
 * Creates threads named tag-N, where N counts up from 1.
 */
package thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(
    private val tag: String
) : ThreadFactory {

    private val counter = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        // The atomic increment keeps ids unique under concurrent calls.
        val id = counter.getAndIncrement()
        return Thread(runnable, "$tag-$id")
    }
}
