/*
 * Runs the wrapped task a fixed number of times, stopping early once the result asks to stop, and
 * reports its case count scaled by the repeat count.
 */
package task;

import framework.Task;
import framework.TaskResult;

public class RepeatingTask extends WrapperTask {
    public int repeatCount;

    public RepeatingTask(Task task, int repeatCount) {
        super(task);
        // A negative count is rejected at construction; zero is allowed and runs nothing.
        if (repeatCount < 0) {
            throw new IllegalArgumentException("Repetition count must be >= 0");
        }
        this.repeatCount = repeatCount;
    }

    @Override
    public void run(TaskResult result) {
        // shouldStop is checked before each repeat, so a stop request takes effect between runs,
        // not during one.
        for (int i = 0; i < repeatCount && !result.shouldStop(); i++) {
            super.run(result);
        }
    }

    @Override
    public int countCases() {
        // Scales the inner count by the repeats, e.g. 3 repeats of a 4-case task report 12.
        return repeatCount * super.countCases();
    }

    @Override
    public String toString() {
        return super.toString() + "(repeated)";
    }
}
