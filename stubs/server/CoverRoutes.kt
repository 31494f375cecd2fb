/*
 * Stand-in for the app's own server (see AppServer): the online video a page asks a cover frame of
 * (the bridge's videoCover, tempFilePath): a 30 s MP4 (clipMp4, FileRoutes.kt).
 */
package server

fun AppServer.coverRoutes() {
    route("GET files/cover.mp4") { _ -> clipMp4(30_000) }
}
