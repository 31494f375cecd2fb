package threads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The background pool for long work off the main thread (e.g. frame extraction).
 */
object BackThreadPool {
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /** A unit of background work. */
    abstract class Task : Runnable

    fun execute(task: Task) {
        executor.execute(task)
    }
}
