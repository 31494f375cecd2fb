/*
 * Stand-in for the app's own server (see AppServer): the settings pages' endpoints: the user's
 * notice switches (kept on the user, so app/userinfo returns them), the version history and one
 * version's description (its newest entry is the version app/init reports), and the user's
 * identities in groups.
 */
package server

/** Versions released before the stand-in's newest: id, name, code, osType (4 Android, 3 iOS), title, notes, date. */
private val released = listOf(
    listOf(1, "0.9.0", 90, 4, "V0.9.0 首个版本", "首页、素材频道与我的", "2024-03-01 10:00:00"),
    listOf(2, "0.9.0", 90, 3, "V0.9.0 首个版本", "iOS 首个版本", "2024-03-01 10:00:00"),
    listOf(3, "0.9.5", 95, 4, "V0.9.5 消息提醒", "新增消息提醒设置，修复已知问题", "2024-09-01 10:00:00"),
    listOf(4, "1.0.0", 100, 4, "V1.0.0 正式版", "版本历史与检查更新", "2025-03-01 10:00:00"),
)

/** Every version the stand-in knows, newest first; the newest is app/init's (newestVersion, newestVersionCode). */
private fun AppServer.versions(): List<Map<String, Any>> {
    val known = released.filter { (it[2] as Int) <= newestVersionCode }.map {
        mapOf("id" to it[0], "appVersion" to it[1], "appVersionCode" to it[2], "osType" to it[3],
            "osTypeDesc" to if (it[3] == 4) "Android" else "iOS", "appVersionTitle" to it[4], "desc" to it[5],
            "createTime" to it[6], "forcedUpdateFlag" to 0, "androidAPKSize" to 0, "downloadUrl" to "")
    }
    val newest = if (known.any { it["osType"] == 4 && it["appVersionCode"] == newestVersionCode }) emptyList() else listOf(mapOf(
        "id" to released.size + 1, "appVersion" to newestVersion, "appVersionCode" to newestVersionCode, "osType" to 4,
        "osTypeDesc" to "Android", "appVersionTitle" to "V$newestVersion", "desc" to "新版本 $newestVersion",
        "createTime" to "2025-06-01 10:00:00", "forcedUpdateFlag" to 0, "androidAPKSize" to 0, "downloadUrl" to "${url}app/apk"))
    return (known + newest).sortedByDescending { it["appVersionCode"] as Int }
}

fun AppServer.settingsRoutes() {
    // the notice switches: all five flags, kept on the user
    route("POST app/userinfo/updateSetting") { call ->
        val user = users[call.phone ?: return@route AppServer.Unauthorized] ?: return@route fail("用户不存在")
        val setting = call.body.getAsJsonObject("msgNoticeSetting") ?: return@route fail("参数错误")
        val keys = listOf("backlogNotice", "custNotice", "guestNotice", "imChatNotice", "materialNotice")
        if (!keys.all { setting.get(it)?.isJsonPrimitive == true }) return@route fail("参数错误")
        user["msgNoticeSetting"] = keys.associateWith { setting.get(it).asBoolean }
        ok("保存成功", "")
    }
    route("GET app/version/list") { _ -> ok("成功", versions()) }
    route("GET app/version/detail") { call ->
        versions().firstOrNull { it["id"].toString() == call.query["id"] }?.let { ok("成功", it) } ?: fail("版本不存在")
    }
    // the user's identities: the store they work in and, with allIdentityType, their dealer
    route("GET app/userinfo/identity") { call ->
        val phone = call.phone ?: return@route AppServer.Unauthorized
        val user = users[phone] ?: return@route fail("用户不存在")
        @Suppress("UNCHECKED_CAST")
        val roles = user["roleNames"] as List<String>
        val store = mapOf("groupTitle" to "门店", "identityType" to 1, "sectionType" to 1,
            "userSectionId" to listOf(user["saleStoreId"].toString()), "identityItemList" to listOf(mapOf(
                "identityId" to user["identityId"], "title" to listOf("${user["userName"]}的门店", "（${roles.joinToString("、")}）"),
                "subtitle" to listOf(phone), "status" to 1, "statusDesc" to "已激活", "headLogo" to "", "parIds" to "")))
        val dealer = mapOf("groupTitle" to "经销商", "identityType" to 2, "sectionType" to 2,
            "userSectionId" to listOf(user["dealerId"].toString()), "identityItemList" to listOf(mapOf(
                "identityId" to "d${user["dealerId"]}", "title" to listOf("经销商${user["dealerId"]}", "（员工）"),
                "subtitle" to listOf(phone), "status" to 1, "statusDesc" to "已激活", "headLogo" to "", "parIds" to "")))
        val groups = if (call.query["allIdentityType"] == "true") listOf(store, dealer) else listOf(store)
        ok("成功", mapOf("identityList" to groups, "mobile" to phone, "realName" to user["userName"],
            "userId" to user["userId"].toString(), "isChgDefPwd" to false))
    }
}
