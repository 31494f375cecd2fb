/*
 * Stand-in for the app's own server (see AppServer): the main screen's endpoints, answered from
 * what the stand-in keeps for each user (unread messages, trial expiry, VIP level, guide flag,
 * last-active time).
 */
package server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** What the stand-in keeps about one user for the main screen. */
class MainUserState {
    /** Unread messages by message type. */
    val unread = ConcurrentHashMap<Int, Int>()
    /** When the trial (体验卡) ends, or null without a trial; an ended trial is alerted once. */
    var tryoutEnd: Date? = null
    var tryoutExpireAlerted = false
    /** VIP level (its name, userType) and the level the user was last told about; a change is alerted once. */
    var vipLevel = "普通会员"
    var vipLevelAlerted = "普通会员"
    var vipStart = ""
    var vipEnd = ""
    /** Whether the user has yet to see the guide page; it is shown once. */
    var guidePending = false
    /** The last foreground ("010") / background ("001") report, and every report in order. */
    var lastActiveTime = ""
    val reports = CopyOnWriteArrayList<String>()
}

/** The main-screen state of [phone], made on first use. */
fun AppServer.mainState(phone: String): MainUserState = mainStates.getOrPut(phone) { MainUserState() }

/** Menu icon (a filled circle, grey or red) as a data URL, which the app loads like any image URL. */
fun menuIcon(selected: Boolean): String = "data:image/png;base64," + if (selected)
    "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAAmUlEQVR42u3ayw2AMAwE0VRGC/TfAk1ABSiBfOzdjCXu825gUwpjNNdx3i2PZHQ6TG94GGR0+FLI7PhpiFXhUyBR8UMQ0fHdCGlAlvhfiGzxnxHSgKzxzQhpQPb4KgJAJEAl/hUBAAAAAAAASAN4FwKwyTeB/yclWwl2Q4bbuX2Xu/LrdYsDh8WJyebIZ3FmtTl02/xqwHTOA/BcsSNtcHDZAAAAAElFTkSuQmCC"
else
    "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAYAAABXAvmHAAAAlUlEQVR42u3awRGAIAxEUaql/w60Akc0QLLLz4z3/26a2BpjNL33a+SRjC6HiYanQWaHb4Wsjl+G2BW+BJIVPwWRHR9GSAOqxP9CVIv/jJAGVI0fRkgDqse/IgBkAlTiHxEAAAAAAACANIB3IQCHfBP4f1KylWA3ZLidO3e5K79etzhwWJyYbI58FmdWm0O3za8GTHBuBBkVPD+oFxEAAAAASUVORK5CYII="

fun AppServer.mainRoutes() {
    // unread counts of the asked types (types=1,2,...), one entry a type
    route("GET msg/detail/count/unread") { call ->
        val state = mainState(call.phone ?: return@route AppServer.Unauthorized)
        val types = call.query["types"].orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }
        ok("成功", types.map { mapOf("num" to (state.unread[it] ?: 0), "type" to it) })
    }
    // the alerts due for the user; with clearFlag they count as shown and are not sent again
    route("GET app/userinfo/alert") { call ->
        val phone = call.phone ?: return@route AppServer.Unauthorized
        val state = mainState(phone)
        val userType = state.vipLevel
        val tryoutExpired = state.tryoutEnd?.before(Date()) == true && !state.tryoutExpireAlerted
        val levelup = state.vipLevel != state.vipLevelAlerted
        val data = mapOf(
            "appBljUserId" to phone, "userId" to users[phone]?.get("userId")?.toString().orEmpty(),
            "expireAlert" to null, "privacyPolicyAlert" to null, "userAgreementAlert" to null, "tryoutAlert" to null,
            "tryoutExpireAlert" to if (tryoutExpired) mapOf("userType" to userType) else null,
            "levelupAlert" to if (levelup) mapOf("userType" to userType, "startTime" to state.vipStart,
                "endTime" to state.vipEnd, "perms" to emptyList<Any>()) else null,
            "userGuideAlert" to state.guidePending
        )
        if (call.query["clearFlag"] != null) {
            if (tryoutExpired) state.tryoutExpireAlerted = true
            state.vipLevelAlerted = state.vipLevel
            state.guidePending = false
        }
        ok("成功", data) + ("suc" to true)
    }
    // the newest version's package (downloadUrl of app/init): an empty zip stands for the APK
    route("GET app/apk") { _ ->
        java.io.ByteArrayOutputStream().also { java.util.zip.ZipOutputStream(it).close() }.toByteArray()
    }
    // foreground ("010") / background ("001") report: records the user's last-active time
    route("POST app/updateLastTime") { call ->
        val state = mainState(call.phone ?: return@route AppServer.Unauthorized)
        val flag = call.body.get("flag")?.asString.orEmpty()
        if (flag != "010" && flag != "001") return@route fail("flag错误")
        state.lastActiveTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        state.reports.add(flag)
        ok("成功", state.lastActiveTime)
    }
}
