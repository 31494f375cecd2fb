/*
 * Holds route entries in a mutable hash set. RouteEntry does not override equals, so two entries
 * with the same name both remain.
 */
package route

class RouteRegistry{
    var entries:HashSet<RouteEntry> = hashSetOf()

}
