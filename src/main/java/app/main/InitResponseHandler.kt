/*
 * Callback that takes an init response's data and runs SetMainCoroutine with it inside the
 * activity's lifecycle scope, so the work is cancelled if that lifecycle is destroyed.
 */
package app.main

import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.main.BljMainActivity
import com.calsavia.model_core.model.InitResponse
import kotlinx.coroutines.launch

/**
 * 应用初始化响应的处理回调
 * 当收到初始化响应后，启动协程并传入响应数据和 Activity
 */
class InitResponseHandler(private val activity: BljMainActivity) : (InitResponse) -> Unit {
    override fun invoke(response: InitResponse) {
        val data = response.data
        // 获取生命周期作用域并启动协程
        activity.lifecycleScope.launch {
            SetMainCoroutine(data, activity).run()
        }
    }
}
