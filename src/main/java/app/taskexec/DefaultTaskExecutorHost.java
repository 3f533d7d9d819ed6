package app.taskexec;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * A default implementation of {@link TaskExecutorHost}. It provides:
 * <ul>
 *     <li>an executor that posts tasks to the main thread</li>
 *     <li>an executor wrapping the given {@link ExecutorService}</li>
 *     <li>a {@link CoroutineDispatcher} backed by that executor</li>
 * </ul>
 */
public final class DefaultTaskExecutorHost implements TaskExecutorHost {
    @NonNull
    public final CoroutineDispatcher coroutineDispatcher;
    @NonNull
    public final MainThreadExecutor mainThreadExecutor;
    @NonNull
    public final SerialExecutorImpl serialExecutor;
    @NonNull
    public final Handler mainHandler;

    /**
     * Creates a new instance of {@link DefaultTaskExecutorHost}.
     */
    public DefaultTaskExecutorHost(@NonNull ExecutorService intSerialExecutor) {
        super();
        // Bound to the main looper, so tasks posted through this host run on the UI thread no
        // matter which thread created the host.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainThreadExecutor = new MainThreadExecutor();
        this.serialExecutor = new SerialExecutorImpl(intSerialExecutor);
        // The dispatcher wraps the same executor that runInBackground uses, so coroutines and
        // plain background tasks run on one executor.
        this.coroutineDispatcher = ExecutorsKt.from(serialExecutor);
    }

    @Override
    @NonNull
    public final CoroutineDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    @Override
    @NonNull
    public final MainThreadExecutor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    @NonNull
    public final SerialExecutorImpl getSerialExecutor() {
        return serialExecutor;
    }

    @Override
    public final void runInBackground(@NonNull Runnable runnable) {
        serialExecutor.execute(runnable);
    }

    /**
     * This is an inner class so it can reach the host's mainHandler. Every instance posts to the
     * main looper.
     */
    public final class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public final void execute(@NonNull Runnable runnable) {
            // Posting always queues the task, even on the main thread, so it runs after the
            // current message. If the looper is quitting, post returns false and the task is
            // dropped silently.
            mainHandler.post(runnable);
        }
    }
}
