package app.route

import route.RouteRegistry

/**
 * Builds one module's route registry: [gather] adds the module's entries to a fresh registry.
 */
fun modularGather(gather: (RouteRegistry) -> Unit): RouteRegistry = RouteRegistry().also(gather)
