package app.login

import app.util.LogUtil
import com.calsavia.model_core.model.InitResponse

/**
 * App init answered on the login page; only the newest version is logged here (the update check
 * itself lives on the version page).
 */
object InitSuccessHandler : (InitResponse) -> Unit {
    override fun invoke(response: InitResponse) {
        LogUtil.d("ST--->初始化成功", response.data.appNewestVersion)
    }
}
