/*
 * Wraps a Runnable in a distinct object whose run simply forwards to it.
 */
package util.concurrent;

public final class ExecutionTask implements Runnable {
    public final Runnable command;

    public ExecutionTask(Runnable runnable) {
        this.command = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.command.run();
    }
}
