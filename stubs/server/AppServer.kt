/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server (the JDK's
 * HttpServer, Gson) on 127.0.0.1 at a free port. It keeps its state in memory, does the real work
 * of each endpoint the app's jobs call, and answers in the shapes of the app's model classes
 * (BaseResponse code/msg/time; code 1 is success). A request with an unknown token gets HTTP 401.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlin.random.Random

class AppServer {

    /** One request: its JSON body (empty for GET and for a body that is no JSON object), query, the caller's phone, if its token is known, and the body's bytes. */
    class Call(val body: JsonObject, val query: Map<String, String>, val phone: String?, val bytes: ByteArray = ByteArray(0))

    /** HTTP 401: the token is missing or unknown. */
    object Unauthorized

    private val gson = Gson()
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val routes = ConcurrentHashMap<String, (Call) -> Any?>()

    /** The last SMS code sent to each phone. */
    val codes = ConcurrentHashMap<String, String>()
    /** The last log-off SMS code (bizType 5) sent to each phone (LogoffRoutes). */
    val logoffCodes = ConcurrentHashMap<String, String>()
    /** Logged-in sessions: token to phone. */
    val tokens = ConcurrentHashMap<String, String>()
    /** Users by phone, made on their first login. */
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** The last user id given: a user made again after a log-off is a new user. */
    private val userIds = java.util.concurrent.atomic.AtomicLong()
    /** The home tab's data of each store, by saleStoreId (HomeRoutes). */
    val stores = ConcurrentHashMap<Int, HomeStore>()
    /** The app's newest version, as app/init reports it. */
    var newestVersion = "1.0.0"
    var newestVersionCode = 100
    /** The main screen's state of each user, by phone (MainRoutes). */
    val mainStates = ConcurrentHashMap<String, MainUserState>()

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        route("POST app/sms/send") { call ->
            val mobile = call.body.text("mobile")
            if (!mobile.matches(Regex("1\\d{10}"))) return@route fail("请输入正确的手机号")
            val code = (0 until 6).joinToString("") { Random.nextInt(10).toString() }
            if (call.body.text("bizType") == "5") logoffCodes[mobile] = code else codes[mobile] = code
            println("[SMS to $mobile] 验证码 $code")
            ok("发送成功", "")
        }
        route("POST app/login") { call ->
            val mobile = call.body.text("mobile")
            val code = call.body.text("smsCode")
            if (code.isEmpty() || codes[mobile] != code) return@route fail("验证码错误")
            codes.remove(mobile)
            val token = UUID.randomUUID().toString()
            tokens[token] = mobile
            ok("登录成功", mapOf("token" to token, "userInfo" to user(mobile)))
        }
        route("GET app/userinfo") { call -> call.phone?.let { ok("成功", user(it)) } ?: Unauthorized }
        route("POST app/logout") { call ->
            val phone = call.phone ?: return@route Unauthorized
            tokens.values.removeAll { it == phone }
            ok("退出成功", "")
        }
        route("GET app/userinfo/perms") { call ->
            call.phone ?: return@route Unauthorized
            ok("成功", listOf(
                mapOf("desc" to "首页", "key" to "index", "label" to "首页", "value" to "1"),
                mapOf("desc" to "我的", "key" to "mine", "label" to "我的", "value" to "1")
            )) + ("suc" to true)
        }
        route("POST app/init") { _ ->
            ok("成功", mapOf(
                "alertUpdate" to false, "appNewestVersion" to newestVersion, "appNewestVersionCode" to newestVersionCode,
                "desc" to "新版本 $newestVersion", "userAgreementId" to 1, "privacyPolicyId" to 2, "apkFileSize" to 0L,
                "downloadUrl" to "${url}app/apk", "forcedUpdate" to false,
                "appIndexMenus" to listOf(
                    menu("index", "首页", ""), menu("h5", "发现", "#/discover"), menu("mine", "我的", "")
                )
            ))
        }
        mainRoutes()
        homeRoutes()
        logoffRoutes()
        shareRoutes()
        settingsRoutes()
        mapRoutes()
        fileRoutes()
        uploadRoutes()
        coverRoutes()
        messageRoutes()
        http.createContext("/") { exchange -> answer(exchange) }
        http.executor = Executors.newCachedThreadPool()
    }

    fun start(): AppServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Adds an endpoint: "METHOD path" (no leading slash). */
    fun route(key: String, handler: (Call) -> Any?) {
        routes[key] = handler
    }

    fun ok(msg: String, data: Any?): Map<String, Any?> = mapOf("code" to 1, "msg" to msg, "time" to now(), "data" to data)

    fun fail(msg: String): Map<String, Any?> = mapOf("code" to 0, "msg" to msg, "time" to now(), "data" to null)

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun JsonObject.text(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun menu(key: String, label: String, path: String) = mapOf(
        "icon" to menuIcon(false), "iconSel" to menuIcon(true), "key" to key, "label" to label,
        "labelColor" to "#666666", "labelColorSel" to "#EA3E4F", "url" to path
    )

    private fun user(mobile: String) = users.getOrPut(mobile) {
        val id = userIds.incrementAndGet()
        mutableMapOf(
            "avatar" to "", "birth" to "", "userId" to id, "expire" to false,
            "expireDate" to SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() + 365L * 86_400_000)),
            "collectBrand" to false, "collectIndustry" to false, "concat" to "", "dealerId" to 1,
            "roleType" to if (mobile == SHOPKEEPER_WITH_CLERKS) 0 else 1, "identityId" to "$id", "identityType" to 1, "userTypeLevel" to 1,
            "mobile" to mobile,
            "msgNoticeSetting" to mapOf("backlogNotice" to true, "custNotice" to true, "guestNotice" to true,
                "imChatNotice" to true, "materialNotice" to true),
            "roleIds" to listOf("1"), "roleNames" to listOf("店长"), "permsData" to emptyList<Any>(),
            "saleStoreId" to id.toInt(), "salesclerkCnt" to if (mobile == SHOPKEEPER_WITH_CLERKS) 2 else 0, "sex" to 0, "shopkeeper" to true,
            "collectIndustryAndBrand" to false, "userName" to "用户" + mobile.takeLast(4),
            "userTypeDesc" to "试用会员", "userTypeIcon" to "", "userTypeId" to "1"
        )
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val request = exchange.requestBody.readBytes()
        val text = request.toString(Charsets.UTF_8)
        val body = if (!text.trimStart().startsWith("{")) JsonObject() else gson.fromJson(text, JsonObject::class.java)
        val query = exchange.requestURI.rawQuery?.split("&")?.filter { it.contains("=") }
            ?.associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") } ?: emptyMap()
        val phone = exchange.requestHeaders.getFirst("Authorization")?.let { tokens[it] }
        val handler = routes["${exchange.requestMethod} $path"]
        val reply = handler?.invoke(Call(body, query, phone, request))
        val status = when {
            handler == null -> 404
            reply === Unauthorized -> 401
            else -> 200
        }
        val bytes = reply as? ByteArray ?: (if (status == 200) gson.toJson(reply) else gson.toJson(fail("HTTP $status"))).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
