/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute appends
 * to a queue guarded by the queue's monitor and, unless a drainer is already queued or running,
 * hands the single QueueDrainer to the delegate. The drainer polls and runs tasks until the queue
 * is empty, then sets the state back to idle. Runtime exceptions from tasks are logged and
 * swallowed.
 */
package util.concurrent;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import android.util.Log;
import app.util.LogUtil;

public final class SequentialExecutor implements Executor {
    public final Executor delegate;
    public final QueueDrainer drainer = new QueueDrainer();
    public final ArrayDeque queue = new ArrayDeque<>();
    /**
     * Bumped each time a drainer starts, so execute can tell whether its drainer already ran.
     */
    public long runCount = 0;
    // 1 = idle, 2 = submitting drainer, 3 = drainer queued on delegate, 4 = draining
    public int state = 1;

    public final class QueueDrainer implements Runnable {

        public final void drainQueue() {
            // Makes the state check and runCount bump happen once, on the first pass only.
            boolean hasSetRunning = false;
            boolean interrupted = false;
            try {
                while (true) {
                    Runnable runnable;
                    synchronized (SequentialExecutor.this.queue) {
                        if (!hasSetRunning) {
                            SequentialExecutor sequentialExecutor = SequentialExecutor.this;
                            // A surplus drainer finds another one draining and leaves the queue to
                            // it.
                            if (sequentialExecutor.state == 4) {
                                return;
                            }
                            sequentialExecutor.runCount++;
                            sequentialExecutor.state = 4;
                            hasSetRunning = true;
                        }
                        runnable = (Runnable) SequentialExecutor.this.queue.poll();
                        if (runnable == null) {
                            // Going idle under the lock makes a concurrent execute submit a fresh
                            // drainer instead of enqueuing behind one that is finishing.
                            SequentialExecutor.this.state = 1;
                            return;
                        }
                    }
                    // Clears interrupt status so one task's interrupt does not leak into the next;
                    // it is restored in the finally block.
                    interrupted |= Thread.interrupted();
                    try {
                        runnable.run();
                    } catch (RuntimeException e) {
                        LogUtil.d("SequentialExecutor", "Exception while executing runnable " + runnable + "\n" + Log.getStackTraceString(e));
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            try {
                drainQueue();
            } catch (Error e) {
                synchronized (SequentialExecutor.this.queue) {
                    SequentialExecutor.this.state = 1;
                }
                throw e;
            }
        }
    }

    public SequentialExecutor(Executor executor) {
        Objects.requireNonNull(executor);
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        Objects.requireNonNull(runnable);
        long runCountAtSubmit;
        ExecutionTask task;
        synchronized (this.queue) {
            int currentState = this.state;
            // A queued or running drainer will pick this task up.
            if (currentState == 4 || currentState == 3) {
                this.queue.add(runnable);
                return;
            }
            runCountAtSubmit = this.runCount;
            // The wrapper lets removeLastOccurrence match this submission by identity, even if the
            // same runnable is queued twice.
            task = new ExecutionTask(runnable);
            this.queue.add(task);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.drainer);
        } catch (RuntimeException | Error e) {
            synchronized (this.queue) {
                int currentState = this.state;
                // If the delegate rejects the drainer after it already ran the task, nothing is
                // removed and the rejection is ignored; otherwise the exception propagates.
                boolean removed = (currentState == 1 || currentState == 2) && this.queue.removeLastOccurrence(task);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        if (this.state != 2) {
            return;
        }
        synchronized (this.queue) {
            // An unchanged runCount proves the drainer has not started yet. Example: submitted at
            // 5, a drainer that already ran makes it 6, so the state is left alone.
            if (this.runCount == runCountAtSubmit && this.state == 2) {
                this.state = 3;
            }
        }
    }
}
