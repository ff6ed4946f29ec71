/*
 * Wraps a single task and passes run, countCases and toString through to it. Subclasses override
 * run and call runWrapped where the inner task should execute, which lets them add behavior around
 * or in place of a plain call.
 */
package task;

import framework.Task;
import framework.TaskResult;
import framework.TaskSupport;

public class WrapperTask extends TaskSupport implements Task {
    public Task wrapped;

    public WrapperTask(Task wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * The single place the inner task is run; subclasses use it so their added steps stay around
     * this call.
     */
    public void runWrapped(TaskResult result) {
        wrapped.run(result);
    }

    public Task getWrapped() {
        return wrapped;
    }

    @Override
    public int countCases() {
        return wrapped.countCases();
    }

    @Override
    public void run(TaskResult result) {
        runWrapped(result);
    }

    @Override
    public String toString() {
        return wrapped.toString();
    }
}
