/*
 * Builds a WeChat share request from a JSON string and hands it to the shared wxApi on the main
 * dispatcher. The top-level "type" only picks the scene: "onShareAppMessage" goes to a chat
 * session and any other value goes to the timeline. The "type" inside "data" picks a mini program,
 * an image or a web page, and any other value falls through to a video share. Each branch builds a
 * WXMediaMessage plus thumbnail bytes, taken either from the launcher icon or from an http or
 * base64 image. Every return statement hands back the same data object, so the caller cannot tell
 * from it whether anything was sent.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.blankj.utilcode.util.NetworkUtils
import com.calsavia.blj.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import app.res.AppConfig
import app.codec.decodeBase64Bitmap
import app.context.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.toast.ToastUtils
import app.wechat.wxApi
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

/**
 * Being an extension on CoroutineScope lets each branch launch sendReq in the caller's scope, so
 * the function can return before the request is actually sent.
 */
suspend fun CoroutineScope.shareImgInWx(jsonStr: String): JSONObject {
    val typeOutSide = JSONObject(jsonStr).optString("type")
    val dataObj = JSONObject(jsonStr).optJSONObject("data")
    val title = dataObj.optString("title")
    val desc = dataObj.optString("content")
    val linkUrl = dataObj.optString("webpageUrl")
    val videoUrl = dataObj.optString("videoUrl")
    val imgPath = dataObj.optString("image")
    val type = dataObj.optString("type")
    val path = dataObj.optString("path")

    // When offline it returns at once, with no toast and no request.
    if (!NetworkUtils.isConnected()) return dataObj
    var req: SendMessageToWX.Req
    when {
        TextUtils.equals(type, "wechat") -> {
            val miniProgramType = dataObj.optString("miniProgramType")
            // An empty or unknown miniProgramType stays release; "trial" maps to preview and
            // "develop" maps to test.
            var miniProgramWxType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            if (TextUtils.equals(miniProgramType, "release")) {
                miniProgramWxType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            } else if (TextUtils.equals(miniProgramType, "trial")) {
                miniProgramWxType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
            } else if (TextUtils.equals(miniProgramType, "develop")) {
                miniProgramWxType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST
            }
            val miniProgramObj = WXMiniProgramObject()
            // A fixed URL is used here, not the webpageUrl field read from data.
            miniProgramObj.webpageUrl = "http://www.qq.com"
            miniProgramObj.miniprogramType = miniProgramWxType
            miniProgramObj.userName = AppConfig.miniProgramUserName
            miniProgramObj.path = path
            //小程序页面路径

            val msg = WXMediaMessage(miniProgramObj)
            msg.title = title
            msg.description = desc

            var thumbBmp: Bitmap?
            if (TextUtils.isEmpty(imgPath)) {
                // With no image the launcher icon is encoded unscaled as a full-quality PNG, and
                // the bitmap is recycled once its bytes are copied out.
                thumbBmp = BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
                val baos = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                msg.thumbData = baos.toByteArray()
                thumbBmp.recycle()
            } else if (imgPath.startsWith("http") || imgPath.contains("base64,")) {
                val compressor = BitmapCompressor
                // This load is not wrapped in withContext(Dispatchers.IO), unlike the other
                // branches, so it runs on the caller's dispatcher.
                val tmpBmp = compressor.loadBitmap(imgPath)
                val width: Int = tmpBmp.width
                val height: Int = tmpBmp.height

                // centre-crop to a 5:4 region
                val scaleWidth = 5f
                val scaleHeight = 4f
                val scaleRatio = scaleWidth / scaleHeight
                var x = 0f
                var y = 0f
                var widthCut = 0f
                var heightCut = 0f
                // Example: 1000x600 gives 600*1.25 = 750 < 1000, so the crop is 750x600 at x =
                // 125. A 600x1000 image takes the else path, giving a 600x480 crop at y = 260.
                if (width > height * scaleRatio) {
                    widthCut = height * scaleRatio
                    heightCut = height.toFloat()
                    x = (width - widthCut) / 2
                } else {
                    widthCut = width.toFloat()
                    heightCut = width / scaleRatio
                    y = (height - heightCut) / 2
                }

                thumbBmp = Bitmap.createBitmap(tmpBmp, x.roundToInt(), y.roundToInt(), widthCut.roundToInt(), heightCut.roundToInt(), null, false)
                val baos1 = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 50, baos1)


                // lower the JPEG quality until the thumbnail is at most 128 KB
                val baos = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                var options = 100
                // Integer division means the loop stops once the size is below 129*1024 bytes.
                // Quality goes 100, 90 and so on down to 0, and after the 0 pass the loop ends
                // whatever the size is.
                while (baos.toByteArray().size / 1024 > 128 && options >= 0) {
                    baos.reset()
                    thumbBmp.compress(Bitmap.CompressFormat.JPEG, options, baos)
                    options -= 10
                }
                msg.thumbData = baos.toByteArray()
            } else {
                ToastUtils.show("非法的图片链接")
                return dataObj
            }

            req = SendMessageToWX.Req()
            // The prefix and the current millis tag the request so that it can be matched when
            // WeChat replies.
            req.transaction = "miniProgram" + System.currentTimeMillis()
            req.message = msg
            req.scene =
                if (!TextUtils.equals(typeOutSide, "onShareAppMessage")) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            // The request is sent later on the main thread, after this function may already have
            // returned.
            launch(Dispatchers.Main) {
                wxApi?.sendReq(req)
            }
        }
        TextUtils.equals(type, "photo") -> {
            val msg = WXMediaMessage()

            var thumbBytes: ByteArray
            var thumbBmp: Bitmap? = null
            if (!TextUtils.isEmpty(imgPath)) {
                // This is the same http/base64 check as the mini-program branch.
                if (!imgPath.startsWith("http") && !imgPath.contains("base64,")) {
                    ToastUtils.show("非法的图片链接")
                    return dataObj
                }
                // The IO-loaded bytes serve as the thumbnail data.
                thumbBytes = withContext(Dispatchers.IO) { loadBitmapCoroutine(imgPath, true) }
                // The full image comes from decodeBase64Bitmap for base64 input; otherwise it is
                // decoded from the same bytes used for the thumbnail.
                thumbBmp = if (imgPath.contains("base64,")) {
                    decodeBase64Bitmap(imgPath)
                } else {
                    BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.size)
                }
                msg.mediaObject = WXImageObject(thumbBmp)
            } else {
                // With no image the full-size icon is the shared picture, and a 150x150 scaled
                // copy encoded as PNG is the thumbnail.
                val bmp = BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
                msg.mediaObject = WXImageObject(bmp)
                thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                // The source icon is recycled only after WXImageObject has been built from it.
                bmp.recycle()
                val baos = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                thumbBytes = baos.toByteArray()
            }

            msg.thumbData = thumbBytes
            req = SendMessageToWX.Req()
            req.transaction = "img" + System.currentTimeMillis()
            req.message = msg
            req.scene =
                if (!TextUtils.equals(typeOutSide, "onShareAppMessage")) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            launch(Dispatchers.Main) {
                wxApi?.sendReq(req)
            }
        }
        TextUtils.equals(type, "web") -> {
            // This only rejects the share when the link, title and content are all empty; any one
            // non-empty field lets it through.
            if (TextUtils.isEmpty(linkUrl) && TextUtils.isEmpty(title) && TextUtils.isEmpty(desc)) {
                ToastUtils.show("分享网页的标题、内容、网页链接不能为空")
                return dataObj
            }

            val webpage = WXWebpageObject()
            webpage.webpageUrl = linkUrl
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = desc
            var thumbBytes: ByteArray
            var thumbBmp: Bitmap? = null
            if (!TextUtils.isEmpty(imgPath)) {
                if (!imgPath.startsWith("http") && !imgPath.contains("base64,")) {
                    ToastUtils.show("非法的图片链接")
                    return dataObj
                }
                // The loaded bytes are used directly as the thumbnail, with no cropping or size
                // loop like the mini-program branch has.
                thumbBytes = withContext(Dispatchers.IO) { loadBitmapCoroutine(imgPath, true) }
                msg.thumbData = thumbBytes
            } else {
                // The fallback thumbnail is the launcher icon scaled to 150x150 as PNG.
                val bmp = BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
                thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                val baos = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                thumbBytes = baos.toByteArray()
                msg.thumbData = thumbBytes
                bmp.recycle()
            }

            req = SendMessageToWX.Req()
            req.transaction = "webpage" + System.currentTimeMillis()
            req.message = msg
            req.scene =
                if (!TextUtils.equals(typeOutSide, "onShareAppMessage")) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            launch(Dispatchers.Main) {
                wxApi?.sendReq(req)
            }
        }
        else -> {
            // Every data type other than wechat, photo or web ends up here, including an empty
            // one. videoUrl is passed on even when it is empty.
            val video = WXVideoObject()
            video.videoUrl = videoUrl
            val msg = WXMediaMessage(video)
            msg.title = title
            msg.description = desc

            var thumbBytes: ByteArray
            var thumbBmp: Bitmap?
            if (!TextUtils.isEmpty(imgPath)) {
                // Unlike the other branches, imgPath is not checked for an http or base64 form
                // before loading.
                thumbBytes = withContext(Dispatchers.IO) { loadBitmapCoroutine(imgPath, true) }
                msg.thumbData = thumbBytes
            } else {
                val bmp = BitmapFactory.decodeResource(AppContextHolder.inst.resources, R.mipmap.blj_launcher_product)
                thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true)
                val baos = ByteArrayOutputStream()
                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                thumbBytes = baos.toByteArray()
                msg.thumbData = thumbBytes
                bmp.recycle()
            }

            req = SendMessageToWX.Req()
            req.transaction = "video" + System.currentTimeMillis()
            req.message = msg
            req.scene =
                if (!TextUtils.equals(typeOutSide, "onShareAppMessage")) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
            // As in the other branches, the send is queued on the main dispatcher and not awaited.
            launch(Dispatchers.Main) {
                wxApi?.sendReq(req)
            }
        }
    }
    // This is the untouched data object, returned whether or not a request was queued.
    return dataObj
}
