// Stand-in for the engagement SDK's (MoEngage) shared background executor.
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorHelper {
    private val sharedExecutor: ExecutorService by lazy { Executors.newCachedThreadPool { Thread(it, "MoEngage-Shared").apply { isDaemon = true } } }

    @JvmStatic
    fun getExecutor(): ExecutorService = sharedExecutor
}
