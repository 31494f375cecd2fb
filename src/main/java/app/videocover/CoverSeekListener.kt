package app.videocover

import androidx.lifecycle.lifecycleScope
import app.binding.VideoCoverBinding
import app.util.LogUtil
import com.calsavia.blj.video.ChoiceCoverTestView
import com.calsavia.blj.video.VideoCoverActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CoverSeekListener(
    private val activity: VideoCoverActivity,
    private val trackView: VideoCoverBinding
) : ChoiceCoverTestView.ScrollBorderListener {

    override fun onScrollEnd(end: Float) {
        // Maps track pixels to milliseconds: 60000 ms over a 600 px track with end 150 gives
        // 15000.
        val seekPosition =
            (activity.durationMs.toFloat() / trackView.choiceCover.width * end).toLong()
        activity.binding11.videoView.seekTo(seekPosition.toInt())
        LogUtil.log(
            "ST--->视频移动的位置",
            "1:$seekPosition" + "<--->2:" + activity.binding11.videoView.currentPosition.toLong()
        )
        // The frame is taken at the player's reported position rather than the computed one.
        val cursorRealTime = activity.binding11.videoView.currentPosition.toLong()
        LogUtil.log(
            "ST--->获取",
            "当前时长:" + activity.durationMs + "<--->当前时长:" + cursorRealTime
        )
        // Frame extraction runs on IO under the activity's lifecycle scope.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val cursorBitmapLoader = CursorBitmapLoader(activity, cursorRealTime)
            cursorBitmapLoader.load(this)
        }
    }

    /**
     * While dragging, only the player seeks; no frame is grabbed until onScrollEnd.
     */
    override fun onScroll(start: Float, end: Float) {
        LogUtil.log("ST--->滑动的距离1", "start:$start<--->end:$end")
        val seekPosition =
            (activity.durationMs.toFloat() / trackView.choiceCover.width * start).toLong()
        activity.binding11.videoView.seekTo(seekPosition.toInt())
    }
}
