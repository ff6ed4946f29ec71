/*
 * Runs the wrapped task inside result.runGuarded, calling beforeRun, then the wrapped task, then
 * afterRun. Both hooks are empty here and can be overridden. If one step throws, the later steps
 * are skipped and the exception goes to runGuarded.
 */
package task;

import framework.GuardedBlock;
import framework.Task;
import framework.TaskResult;

public class GuardedTask extends WrapperTask {
    public GuardedTask(Task task) {
        super(task);
    }

    public void beforeRun() throws Exception {
    }

    public void afterRun() throws Exception {
    }

    @Override
    public void run(final TaskResult result) {
        result.runGuarded(this, new GuardedBlock() {
            @Override
            public void execute() throws Exception {
                beforeRun();
                runWrapped(result);
                afterRun();
            }
        });
    }
}
