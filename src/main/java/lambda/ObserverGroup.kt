package lambda

import androidx.lifecycle.Observer
import app.util.LogUtil
import com.calsavia.blj.video.VideoCoverActivity

/**
 * Observers of the screens' view-model states, told apart by kind. Kind 28: the video-cover
 * screen's state, which is logged.
 */
class ObserverGroup(private val activity: VideoCoverActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        LogUtil.d("ST--->视频封面状态", "$kind: $value")
    }
}
