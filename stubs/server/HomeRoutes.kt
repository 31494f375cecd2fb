/*
 * Stand-in for the app's own server (see AppServer): the home tab's endpoints.
 */
package server

fun AppServer.homeRoutes() {
}
