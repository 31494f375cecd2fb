/*
 * Maps the cover tray's scroll borders to video positions. While scrolling, the player seeks to
 * the start border. When scrolling ends, it seeks to the end border, reads back the player's
 * position, and loads that frame as the cover on an IO coroutine in the activity's lifecycle
 * scope.
 */
package app.videocover

import androidx.lifecycle.lifecycleScope
import databinding.ActivityVideoCoverBinding
import app.util.LogUtil
import com.calsavia.blj.video.ChoiceCoverTestView
import com.calsavia.blj.video.VideoCoverActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CoverSeekListener(
    private val activity: VideoCoverActivity,
    private val trackView: ActivityVideoCoverBinding
) : ChoiceCoverTestView.ScrollBorderListener {

    override fun onScrollEnd(end: Float) {
        // Position scales linearly with tray width: a 60000 ms video on a 600 px tray with end 150
        // gives 60000 / 600 * 150 = 15000 ms.
        val seekPosition =
            (activity.durationMs.toFloat() / trackView.thumChooseTrayView.width * end).toLong()
        activity.binding.vv.seekTo(seekPosition.toInt())
        LogUtil.d(
            "ST--->视频移动的位置",
            "1:$seekPosition" + "<--->2:" + activity.binding.vv.currentPosition.toLong()
        )
        // The cover frame uses the position the player reports after seeking, not seekPosition.
        val cursorRealTime = activity.binding.vv.currentPosition.toLong()
        LogUtil.d(
            "ST--->获取",
            "当前时长:" + activity.durationMs + "<--->当前时长:" + cursorRealTime
        )
        // Launching in lifecycleScope cancels the work when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val cursorBitmapLoader = CursorBitmapLoader(activity, cursorRealTime)
            cursorBitmapLoader.load(this)
        }
    }

    override fun onScroll(start: Float, end: Float) {
        LogUtil.d("ST--->滑动的距离1", "start:$start<--->end:$end")
        val seekPosition =
            (activity.durationMs.toFloat() / trackView.thumChooseTrayView.width * start).toLong()
        activity.binding.vv.seekTo(seekPosition.toInt())
    }
}
