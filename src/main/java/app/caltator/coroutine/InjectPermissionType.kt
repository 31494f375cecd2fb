package app.caltator.coroutine

import com.calsavia.model_core.model.InjectPermissionBean
import app.typeref.a_2

/**
 * 权限获取
 * */
class InjectPermissionType : a_2<InjectPermissionBean>()
