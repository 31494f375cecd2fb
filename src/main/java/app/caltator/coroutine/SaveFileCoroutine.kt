/*
 * Asks the host activity for storage read and write permissions and, only when both are granted,
 * passes the JSON string to StartSaveFileCoroutine; a denial is logged and shown as a toast.
 */
package app.caltator.coroutine

import app.util.LogUtil
import androidx.lifecycle.lifecycleScope
import app.toast.ToastUtils
import com.calsavia.blj.js.CaltaTor
import kotlinx.coroutines.launch
import permission.Permission
import permission.PermissionRequester

class SaveFileCoroutine(private val kit: CaltaTor, private val jsonStr: String) {

    suspend operator fun invoke() {

        PermissionRequester.request(
            kit.getActivity(),
            arrayOf(
                Permission.WRITE_EXTERNAL_STORAGE,
                Permission.READ_EXTERNAL_STORAGE,
            )
        ) { results ->
            if (results.allGranted()) {
                // The permission callback is not a suspend context, so the save runs in a new
                // coroutine tied to the activity's lifecycle.
                kit.getActivity().lifecycleScope.launch {
                    StartSaveFileCoroutine(jsonStr, kit).invoke()
                }
            } else {
                LogUtil.d("ST--->下载权限允许", "不允许")
                ToastUtils.show("保存图片需要权限")
            }
        }
    }

}
