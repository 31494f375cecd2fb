package multistate

/**
 * Holds the one state-page configuration every MultiStateContainer reads.
 */
object StateManager {
    @JvmField
    var config: StateConfig = StateConfig()
}
