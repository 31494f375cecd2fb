/*
 * Stand-in for the app's own server (see AppServer): the picture a page shares to WeChat, which the
 * app fetches to make the message's image and thumbnail.
 */
package server

import java.util.Base64

fun AppServer.shareRoutes() {
    route("GET images/share.png") { _ -> Base64.getDecoder().decode(menuIcon(true).substringAfter("base64,")) }
}
