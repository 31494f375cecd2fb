/*
 * The module list is built once, on first use of the object, by passing RouteGatherer to
 * modularGather. RouteGatherer adds two route entries to the registry it receives: the index
 * fragment and the guide activity.
 */
package app.route

import app.index.IndexFragment
import com.calsavia.blj.index.guide.IndexGuideActivity
import route.RouteEntry
import route.RouteRegistry

object ModuleRegistry {
    val modules = modularGather(RouteGatherer)

    private object RouteGatherer: (RouteRegistry) -> Unit {
        override fun invoke(router: RouteRegistry) {
            with(router) {
                entries.add(RouteEntry("首页", IndexFragment::class.java))
                entries.add(RouteEntry("引导页", IndexGuideActivity::class.java))
            }
        }
    }
}
