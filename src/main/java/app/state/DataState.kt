package app.state

import app.net.ApiResult
import com.calsavia.model_core.model.MorningPicMergeData

/**
 * Events of the home page; each carries the result of one request.
 */
abstract class DataState

class HomeCountState(@JvmField val data: ApiResult<*>) : DataState()

class IndexBottomFloatState(@JvmField val data: ApiResult<*>) : DataState()

class IndexBottomFloatCloseState(@JvmField val data: ApiResult<*>) : DataState()

class ShopBannerState(@JvmField val data: ApiResult<*>) : DataState()

class IndexFilterState(@JvmField val data: ApiResult<*>) : DataState()

class ProductFilterState(@JvmField val data: ApiResult<*>) : DataState()

class UserinfoIndexAlertState(@JvmField val data: ApiResult<*>) : DataState()

class UserPermState(@JvmField val data: ApiResult<*>) : DataState()

/** Both morning picture lists merged. */
class MorningState(@JvmField val data: MorningPicMergeData) : DataState()

/** The monthly counts of the top pages (个人, 店主). */
class TopDataState(@JvmField val data: List<com.calsavia.model_core.model.TopData>) : DataState()
