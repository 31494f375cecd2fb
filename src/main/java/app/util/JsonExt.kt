package app.util

import com.google.gson.Gson

private val gson = Gson()

/**
 * This value as JSON text (Gson), e.g. the replies sent to the H5 page:
 * {"type":T,"data":D,"complete":{"status":"success"}}.
 */
fun Any?.toJson(): String = gson.toJson(this)
