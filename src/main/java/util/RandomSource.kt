package util

import java.util.Random

/**
 * Dispatcher whose level comes from a java.util.Random supplied by the subclass.
 */
abstract class RandomSource : Dispatcher() {

    abstract val random: Random

    override fun level(): Int = random.nextInt()
}
