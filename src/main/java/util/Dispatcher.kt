/*
 * Defines an abstract level(); the companion Delegating is itself a Dispatcher that forwards
 * level() to a RandomProvider fallback. On serialization it is written as SerializedHolder, whose
 * readResolve hands back the same companion.
 */
package util

import java.io.Serializable

public abstract class Dispatcher {

    public companion object Delegating : Dispatcher(), Serializable {
        @JvmField
        public val fallback: Dispatcher = RandomProvider()

        // Serialized stand-in that resolves back to the companion singleton.
        public object SerializedHolder : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Delegating
        }

        private fun writeReplace(): Any = SerializedHolder

        override fun level(): Int = fallback.level()
    }

    public abstract fun level(): Int
}
