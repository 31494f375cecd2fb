package util

import java.util.Random

/**
 * Per-thread java.util.Random, created on a thread's first get().
 */
class RandomStorage : ThreadLocal<Random>() {

    override fun initialValue(): Random = Random()
}
