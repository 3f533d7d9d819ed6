/*
 * Builds a log message about whether a job was queued, as a Function0 whose invoke returns the
 * text; kind picks the message and job supplies its tag, so the string is assembled only when
 * invoke runs.
 */
package app.jobqueue;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class TaskHandlerJobMessage implements Function0 {
    public final int kind;
    public final TaskHandler owner;
    public final Job job;

    public TaskHandlerJobMessage(TaskHandler adapterRegistration, Job job, int kind) {
        this.kind = kind;
        this.owner = adapterRegistration;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StringBuilder executeBuilder = new StringBuilder("Core_TaskHandlerImpl execute() : Job with tag ");
                this.owner.getClass();
                return SharedHelpers.appendTwoStrings(executeBuilder, this.job.tag, " added to queue");
            // Any kind other than 0, such as 1 or -3, takes this submit-failure branch.
            default:
                StringBuilder submitBuilder = new StringBuilder("Core_TaskHandlerImpl submit() : Job with tag ");
                this.owner.getClass();
                return SharedHelpers.appendTwoStrings(submitBuilder, this.job.tag, " cannot be added to queue");
        }
    }
}
