/*
 * Fragment base that registers a single-permission launcher and a multi-permission launcher while
 * it is constructed, and shows every result only as a toast. It also offers a back-press hook that
 * can consume or pass on the event, and empties a private cache map when its view is destroyed.
 */
package fragments

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.toast.ToastUtils

open class PermissionFragment : Fragment {

    // 缓存Map
    private val cache = mutableMapOf<Any, Any?>()

    // 单个权限请求启动器
    protected val requestPermissionLauncher: ActivityResultLauncher<String>

    // 多个权限请求启动器
    protected val requestMultiplePermissionsLauncher: ActivityResultLauncher<Array<String>>

    constructor()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    init {

        // Both registrations run during construction, as the Activity Result API requires. The
        // returned launchers are kept for subclasses to launch.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // 这里的lambda表达式是结果的回调
            onPermissionResult(isGranted)
        }

        // Each entry of the result map gives its own toast, so a request for three permissions
        // shows three toasts.
        requestMultiplePermissionsLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissions.entries.forEach {
                val permissionName = it.key
                val isGranted = it.value
                if (isGranted) {
                    ToastUtils.show("$permissionName granted")
                } else {
                    ToastUtils.show("$permissionName denied")
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so a subclass cannot override how single-permission results are
         * handled.
         */
        fun onPermissionResult(isGranted: Boolean) {
            if (isGranted) {
                ToastUtils.show("Permission is granted")
            } else {
                ToastUtils.show("Permission is denied")
            }
        }


        // 默认布局id(为0)
        const val DEFAULT_LAYOUT_ID = 0
    }

    /**
     * 回调：是否拦截返回事件
     * true-消耗事件  false-默认处理
     */
    fun addBackCallback(owner: LifecycleOwner, callback: () -> Boolean): OnBackPressedCallback {
        // Created enabled, so it intercepts back presses as soon as it is added.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling first keeps the dispatcher from calling this same callback again,
                // which would loop. The press then reaches the next enabled callback or the
                // activity's default handling.
                if (!callback()) {
                    // 临时禁用回调
                    isEnabled = false
                    // 将事件向上分发给Activity或其它观察者
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    // Re-enabled right away so the next press asks the lambda again.
                    isEnabled = true
                }
            }
        }.apply {
            // 将回调器注册到Activity的转发器
            requireActivity().onBackPressedDispatcher.addCallback(owner, this)
        }
    }

    // 如果你需要清除缓存
    open fun clearCache() {
        cache.clear()
    }

    // 在Fragment视图销毁时清除缓存
    override fun onDestroyView() {
        // clearCache is open, so a subclass override runs here in place of clearing this class's
        // map.
        super.onDestroyView()
        clearCache()
    }
}
