package app.wechat

import com.tencent.mm.opensdk.openapi.IWXAPI

/**
 * The app's one WeChat API instance: created and registered at start-up (InitAppLibCoroutine), used
 * to share (ShareMessageCoroutine) and to receive WeChat results (WXEntryActivity). Null until then.
 */
var wxApi: IWXAPI? = null
