package app.taskexec;

import java.util.concurrent.Executor;

/**
 * Marker interface for executors.
 */
public interface TaskExecutor extends Executor {
}
