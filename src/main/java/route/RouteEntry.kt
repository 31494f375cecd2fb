/*
 * Holds one route as a mutable page name and page class.
 */
package route

class RouteEntry(/**
 * 对应页面的名称
 */
    var name: String,/**
 * 对应页面的相应类型
 */
    var type:Class<*>) {

}
