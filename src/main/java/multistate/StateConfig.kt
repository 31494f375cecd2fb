package multistate

/**
 * Settings of the state pages (MultiStateContainer): how long a newly shown state fades in.
 */
class StateConfig(var animationDuration: Long = 500L)
