/*
 * Supplies its Random by casting whatever its RandomStorage holds on each read.
 */
package util

import java.util.Random

class RandomProvider : RandomSource() {

    @JvmField
    val randomStorage = RandomStorage()

    override val random: Random
        get() = randomStorage.get() as Random
}
