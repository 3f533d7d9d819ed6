/*
 * Supplies a fixed log-message prefix for runnable handling, as a Function0 whose invoke returns
 * the executeRunnable prefix when kind is 0 and the submitRunnable prefix for any other kind;
 * owner is dereferenced but none of its data is read.
 */
package app.jobqueue;

import kotlin.jvm.functions.Function0;

public final class TaskHandlerRunnableMessage implements Function0 {
    public final int kind;
    public final TaskHandler owner;

    public TaskHandlerRunnableMessage(TaskHandler adapterRegistration, int kind) {
        this.kind = kind;
        this.owner = adapterRegistration;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.getClass();
                return "Core_TaskHandlerImpl executeRunnable() : ";
            default:
                this.owner.getClass();
                return "Core_TaskHandlerImpl submitRunnable() : ";
        }
    }
}
