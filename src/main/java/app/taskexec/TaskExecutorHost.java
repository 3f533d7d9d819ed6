/*
 * A contract for supplying a main-thread executor, a serial executor and a coroutine dispatcher.
 * In DefaultTaskExecutorHost, both runInBackground and the dispatcher go through the serial
 * executor.
 */
package app.taskexec;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides the executors used for asynchronous code execution.
 */
public interface TaskExecutorHost {
    @NonNull
    DefaultTaskExecutorHost.MainThreadExecutor getMainThreadExecutor();

    @NonNull
    SerialExecutorImpl getSerialExecutor();

    void runInBackground(@NonNull Runnable runnable);

    @NonNull
    CoroutineDispatcher getCoroutineDispatcher();
}
