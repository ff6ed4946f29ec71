/*
 * A task suite that starts each task handed to runTask on its own thread. run then blocks until
 * the number of finished threads reaches taskCount. The shared counter completed is only changed
 * and waited on while holding this object's monitor. Each thread's finally block reports back
 * through signalDone.
 */
package task;

import framework.Task;
import framework.TaskCase;
import framework.TaskResult;
import framework.TaskSuite;

public class ThreadedTask extends TaskSuite {
    public ThreadedTask() {
        super();
    }

    public ThreadedTask(Class<? extends TaskCase> clazz) {
        super(clazz);
    }

    public ThreadedTask(String name) {
        super(name);
    }

    public ThreadedTask(Class<? extends TaskCase> clazz, String name) {
        super(clazz, name);
    }

    public volatile int completed;

    @Override
    public void run(TaskResult result) {

        // The counter is reset before the suite starts tasks, so each run waits only for its own
        // threads.
        completed = 0;
        super.run(result);
        awaitDone();
    }

    // each task runs on its own thread and reports back when it ends
    @Override
    public void runTask(final Task task, final TaskResult result) {
        new Thread() {
            @Override
            public void run() {
                try {
                    task.run(result);
                } finally {
                    signalDone();
                }
            }
        }.start();
    }

    public synchronized void signalDone() {
        // notifyAll wakes the waiter after each completion so it can compare the count again.
        completed++;
        notifyAll();
    }

    public synchronized void awaitDone() {

        // The loop checks the count again after every wake-up; an interrupt returns at once
        // without waiting for the remaining threads.
        while (completed < taskCount()) {
            try {
                this.wait();
            } catch (InterruptedException ex) {
                return;
            }
        }
    }
}
