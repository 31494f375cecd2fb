/*
 * Stand-in for the app's own server (see AppServer): logging off (deleting) an account. The code
 * is the log-off SMS code (bizType 5) that app/sms/send printed for the caller's own phone.
 */
package server

/** The stand-in's shopkeeper (roleType 0) with clerks (salesclerkCnt 2). */
const val SHOPKEEPER_WITH_CLERKS = "13900139000"

fun AppServer.logoffRoutes() {
    // checks the log-off code sent to the caller's phone ({bizType 5, mobile, smsCode})
    route("POST app/logoff/checkCode") { call ->
        val phone = call.phone ?: return@route AppServer.Unauthorized
        val code = call.body.get("smsCode")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
        val mobile = call.body.get("mobile")?.takeIf { !it.isJsonNull }?.asString
        if (mobile != phone || code.isEmpty() || logoffCodes[phone] != code) return@route fail("验证码错误")
        ok("验证成功", "")
    }
    // deletes the caller: every session of the phone ends, the user and its data go; logging in
    // again with the phone starts a new user
    route("POST app/logoff") { call ->
        val phone = call.phone ?: return@route AppServer.Unauthorized
        tokens.values.removeAll { it == phone }
        users.remove(phone)
        mainStates.remove(phone)
        logoffCodes.remove(phone)
        ok("注销成功", "")
    }
}
