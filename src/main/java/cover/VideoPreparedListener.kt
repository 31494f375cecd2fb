package cover

import android.media.MediaPlayer
import com.calsavia.blj.video.VideoCoverActivity
import databinding.ActivityVideoCoverBinding

/**
 * When the video is ready, shows its first frame (start then pause, so the view draws it) and
 * stays paused; the cover is then chosen by dragging over the thumbnail strip, which seeks.
 */
class VideoPreparedListener(
    private val activity: VideoCoverActivity,
    private val binding: ActivityVideoCoverBinding
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = false
        binding.vv.start()
        binding.vv.pause()
        binding.vv.seekTo(0)
    }
}
