package com.calsavia.blj

import app.res.AppConfig
import config.ServerConfig
import route.RouteNavigator

/**
 * The start command's environment switch, as a debug build runs it: the start-up's environment
 * set-up seeds the four environments (the test environment's address pointed at the stand-in, under the
 * name localhost), the page 环境页面 lists them, 开发环境 and then 测试环境 are picked, and the home page's
 * next requests go to the test environment: the HTTP log (app_network_form) shows them. Then the product
 * build's settings come back and the app's server address points at the stand-in again.
 */
internal object StartEnvironment {
    fun run(main: com.calsavia.blj.main.BljMainActivity, server: server.AppServer) {
        val build = AppConfig.debugEnabled
        val testUrl = AppConfig.testServiceUrl
        val setup = EnvironmentTest.debugStart(server)
        RouteNavigator.startActivityPager(main, "环境页面")
        Phone.idle(0)
        val page = Phone.next(main)
        Phone.until("the four rows") { Phone.texts(page).contains("开发环境") && ServerConfig.baseUrl == AppConfig.testServiceUrl }
        Phone.show(page, "18a-environments")
        for ((title, name) in listOf("开发环境" to "18b-dev-chosen", "测试环境" to "18c-test-chosen")) {
            Phone.tap(page, title)
            Phone.until("$title chosen") { ServerConfig.baseUrl == if (title == "开发环境") AppConfig.devServiceUrl else AppConfig.testServiceUrl }
            Phone.idle(100)
            Phone.show(page, name)
            println("chosen: $title, the server address: ${ServerConfig.baseUrl}")
        }
        page.finish()
        Phone.settle()
        val before = EnvironmentTest.httpLog().size
        app.event.CommonEvent.postEvent("刷新首页", Unit)
        Phone.until("the next requests") { EnvironmentTest.httpLog().size > before }
        Phone.until("the tab bar again") { main.binding.menuRecycler.childCount == 3 }
        Phone.idle(500)
        EnvironmentTest.httpLog().drop(before).forEach { (url, request, response) ->
            println("HTTP log: $url  request ${request?.take(80)}  response ${response?.take(80)}")
        }
        setup.cancel()
        AppConfig.debugEnabled = build
        AppConfig.testServiceUrl = testUrl
        ServerConfig.baseUrl = server.url
    }
}
