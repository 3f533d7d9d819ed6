/*
 * Shared unbounded thread pool. The SynchronousQueue holds no tasks, so each submit either reuses
 * an idle thread or starts a new one, and idle threads end after 60 seconds.
 */
package app.data2;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0,
            Integer.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            new SynchronousQueue<>()
    );
}
