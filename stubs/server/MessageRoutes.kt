/*
 * Stand-in for the app's own server (see AppServer): push messages. The server makes a user's message
 * (newMessage), which reaches the phone through the push service (played by the start command and the
 * tests) and counts as unread under its type in mainState(phone).unread until the app marks it read.
 */
package server

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/** A message for one user. [kind] is what a tap does ("jumpToH5": open [pagePath]); [type] is its unread type. */
class PushMessage(val id: String, val type: Int, val title: String, val content: String, val kind: String,
                  val pagePath: String, val attachment: String) {
    /** The content of the pass-through push, as the app's receiver reads it. */
    val messageJson: String get() = JSONObject().put("messageId", id).put("type", kind).put("content", content)
        .put("extParam", JSONObject().put("pagePath", pagePath).put("attachment", attachment)).toString()
    /** The extraMap of its notification: extParam is JSON text inside it. */
    val notificationExtras: String get() = JSONObject()
        .put("extParam", JSONObject().put("pagePath", pagePath).put("messageId", id).toString()).toString()
}

/** Each user's unread messages: id to type. */
private val unreadMessages = Collections.synchronizedMap(WeakHashMap<MainUserState, MutableMap<String, Int>>())

private val MainUserState.messages get() = unreadMessages.getOrPut(this) { ConcurrentHashMap() }

/** A new unread message of [type] for [phone]. */
fun AppServer.newMessage(phone: String, title: String, content: String, pagePath: String = "", kind: String = "jumpToH5",
                         type: Int = 6): PushMessage {
    val id = UUID.randomUUID().toString()
    val message = PushMessage(id, type, title, content, kind, pagePath, "${url}msg/attachment.png?id=$id")
    val state = mainState(phone)
    state.messages[message.id] = type
    state.unread.merge(type, 1, Int::plus)
    return message
}

fun AppServer.messageRoutes() {
    // marks read the user's unread messages of `type` among `ids` ("id,id,..."); that type's unread count falls
    route("POST msg/detail/update") { call ->
        val state = mainState(call.phone ?: return@route AppServer.Unauthorized)
        val type = call.body.get("type")?.asInt ?: return@route fail("type 为空")
        val read = call.body.get("ids")?.asString.orEmpty().split(",").count { state.messages.remove(it.trim(), type) }
        state.unread.compute(type) { _, n -> maxOf(0, (n ?: 0) - read) }
        ok("成功", "")
    }
    // a message's picture (?id=<message id>): a plain red picture, 640x320
    route("GET msg/attachment.png") { _ ->
        val image = BufferedImage(640, 320, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(0xEA3E4F); fillRect(0, 0, 640, 320); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
