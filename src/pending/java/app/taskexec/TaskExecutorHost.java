package app.taskexec;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.o_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the executors used for asynchronous code execution.
 */
public interface TaskExecutorHost {
    @NonNull
    DefaultTaskExecutorHost.MainThreadExecutor getMainThreadExecutor();

    @NonNull
    o_2 getSerialExecutor();

    /**
     * In DefaultTaskExecutorHost this goes to the same executor that backs getCoroutineDispatcher.
     */
    void runInBackground(@NonNull Runnable runnable);

    @NonNull
    CoroutineDispatcher getCoroutineDispatcher();
}
