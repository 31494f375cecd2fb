/*
 * Stand-in for the app's own server (see AppServer): the main screen's endpoints.
 */
package server

fun AppServer.mainRoutes() {
}
