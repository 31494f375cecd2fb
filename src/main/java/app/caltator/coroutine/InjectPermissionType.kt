package app.caltator.coroutine

import com.calsavia.model_core.model.InjectPermissionBean
import com.google.gson.reflect.TypeToken

/**
 * 权限获取
 * */
class InjectPermissionType : TypeToken<InjectPermissionBean>()
