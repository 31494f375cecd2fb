package app.main

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.script.ScriptResult
import app.state.TabState
import app.state.UiState
import app.util.Log
import app.util.json
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.model_core.model.LocationInfoBean
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

class BrowserResultObserver(private val owner: MainFragment) :
    Observer<UiState>, ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // 获取新的封面图
            val bitMapData = result.data?.extras?.getByteArray("cover")
            if (bitMapData != null) {
                val newBitMap = BitmapFactory.decodeByteArray(bitMapData, 0, bitMapData.size)
                Log.i("ST--->", newBitMap)
                owner.mainViewModel.updateCover(newBitMap)
            }
            // 获取地址
            val location = result.data?.extras?.getSerializable("location") as LocationInfoBean?
            if (location != null) {
                Log.i("ST--->获取地址", location.address)
                owner.runScript(ScriptResult.of(location))
            }
            // 获取选择的图片
            val albums = result.data?.extras?.getByteArray("albums")
            if (albums != null) {
                val data =
                    ObjectInputStream(ByteArrayInputStream(albums)).readObject() as Map<String, MutableList<MediaModel>>
                Log.i("ST--->回来的map", data.size)
                if (data.isNotEmpty()) {
                    owner.albums = data
                    owner.loadingDialogLazy.value.s()
                    data.forEach { (_, value) ->
                        owner.mainViewModel.addMediaList(value)
                    }
                }
            }
        } else {
            owner.runScript(
                ScriptResult.buildResult(
                    owner.mainViewModel.typeName,
                    Unit,
                    "success"
                )
            )
            Log.i(
                "ST--->取消",
                ScriptResult.buildResult(owner.mainViewModel.typeName, Unit, "success")
            )
        }
    }

    override fun onChanged(t: UiState) {
        when (t) {
            // 刷新当前页面
            is TabState -> {
                if (t.data == owner.position) {
                    Log.i("ST--->刷新当前页面", owner.url)
                    owner.runScript(
                        mapOf<String, Any>(
                            "type" to "onRefresh", "data" to Unit,
                            "complete" to mapOf("status" to "success")
                        ).json
                    )
                }
            }

            else -> {}
        }
    }
}
