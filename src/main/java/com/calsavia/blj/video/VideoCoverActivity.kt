/*
 * Shows a video and builds a strip of thumbnails taken from it. onCreate wires the view binding
 * and listeners, then takes the "pathLocal" file if it exists, or else downloads "pathOnline" into
 * the external cache. loadFromLocalFile reads the duration, and extractFrames samples up to 20
 * frames on a background pool. Full-size frames go to frames and 36×48 dp copies go to
 * scaledFrames, and each frame is posted on through WorkerRunner. The listener objects receive
 * this activity and its binding, and share its public fields coverBitmap, videoPath and
 * durationMs.
 */
package com.calsavia.blj.video

import app.util.LogUtil
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue

import androidx.activity.result.ActivityResultCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.calsavia.blj.R

import app.context.AppContextHolder
import app.context.AppContextHolder.inst
import app.download.DownloadEvent
import app.download.DownloadRequest
import app.download.FileDownloader
import app.toast.ToastUtils
import click.onClick

import contract.ResultContract

import app.videocover.CloseClickListener
import app.videocover.CoverSeekListener
import app.videocover.CoverThumbAdapter
import app.videocover.SaveCoverClickListener
import cover.VideoPreparedListener

import databinding.ActivityVideoCoverBinding

import java.io.File
import java.lang.ref.WeakReference

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import lambda.ObserverGroup
import lambda.RunnableGroup

import com.calsavia.blj.imagepicker.model.MediaModel

import app.camera.ViewStateManager

import threads.BackThreadPool
import threads.WorkerRunner

import viewbinding.ActivityViewBindingDelegate

import viewmodel.VideoCoverViewModel

class VideoCoverActivity : AppCompatActivity() {
    val binding by ActivityViewBindingDelegate(ActivityVideoCoverBinding::class.java, this)
    /**
     * Read lazily on first access in onCreate, when the intent is available; an absent or
     * non-String extra yields "".
     */
    private val pathLocal: String by lazy {
        getStringExtra("pathLocal", WeakReference(this))
    }
    private val pathOnline: String by lazy {
        getStringExtra("pathOnline", WeakReference(this))
    }

    private val viewModel: VideoCoverViewModel by viewModels()
    internal val thumbAdapter: CoverThumbAdapter by lazy { CoverThumbAdapter(this) }
    private val stateLayoutManager = ViewStateManager(null as Any?)

    /**
     * Registration happens during construction, before the activity starts, as the activity-result
     * API requires; the callback ignores any result.
     */
    init {
        registerForActivityResult(ResultContract(), ActivityResultCallback { })
    }

    /**
     * Strict comparison: a video of exactly 60 000 ms still uses the 1 s interval.
     */
    private val longThresholdMs = 60_000L // 长视频阈值（60秒）
    private val longIntervalMs = 10_000L  // 长视频抽帧间隔（10秒）
    private val shortIntervalMs = 1_000L  // 短视频抽帧间隔（1秒）
    /**
     * Filled from the background task and only ever appended to here, so each call to
     * extractFrames adds to what earlier calls left.
     */
    val scaledFrames = arrayListOf<Bitmap>()
    private val frames = arrayListOf<Bitmap>()
    var coverBitmap: Bitmap? = null
    var videoPath: String = ""
    var durationMs: Long = 0L
    var recordingFlag = false

    /**
     * 从Intent附加数据中读取字符串，缺失时使用空字符串
     */
    private fun getStringExtra(key: String, activityRef: WeakReference<out Activity>): String {
        // Falls back to "" when the activity has been collected, the intent or extras are null,
        // the key is missing, or the value is not a String.
        val activity = activityRef.get()
        var value: String? = ""
        if (activity != null) {
            val extra = activity.intent?.extras?.get(key)
            if (extra is String) {
                value = extra
            }
        }
        return requireNotNull(value) { key }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that this exit animation replaces the default one.
        overridePendingTransition(R.anim.push_right_out, R.anim.push_down_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进入切换动画过渡
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
        setContentView(R.layout.activity_video_cover)
        // 沉浸式状态栏：内容延伸到状态栏下方，状态栏透明
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val decorView = window.decorView
        // The compat controller picks the implementation by SDK level: 30+, 26+, 23+ and older.
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
        controller.isAppearanceLightStatusBars = true
        window.statusBarColor = 0
        supportActionBar?.hide()
        stateLayoutManager.wrapTargetView(binding.layoutContent)
        // Content is drawn under the status bar, so the toolbar is pushed down by the bar's height
        // to stay visible.
        binding.toolbar.setPadding(0, AppContextHolder.statusBarHeight(this), 0, 0)
        binding.ivClose.setOnClickListener {
            finish() // 关闭当前界面
        }
        binding.tvFin.onClick(CloseClickListener(this))
        binding.rvthums.adapter = thumbAdapter
        binding.vv.setOnPreparedListener(VideoPreparedListener(this, binding))
        binding.tvFin.onClick(SaveCoverClickListener(this))
        binding.thumChooseTrayView.setOnScrollBorderListener(
            CoverSeekListener(this, binding)
        )
        // A download is started when pathLocal is empty, and also when it names a file that no
        // longer exists.
        if (!TextUtils.isEmpty(pathLocal)) {
            if (File(pathLocal).exists()) {
                loadFromLocalFile(pathLocal)
            } else {
                startDownload()
            }
        } else {
            startDownload()
        }

        viewModel.state.observe(this, ObserverGroup(this, 28))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the VideoView so it does not keep decoding after the screen is gone; coverBitmap
        // cannot be drawn once it is recycled.
        binding.vv.stopPlayback()
        coverBitmap?.recycle()
    }

    fun startDownload() {
        // 无效URL检查
        if (TextUtils.isEmpty(pathOnline)) {
            ToastUtils.show("无效链接")
            return
        }
        // Keeps the text after the last '/', e.g. ".../v/abc.mp4" gives "abc.mp4"; a string with
        // no '/' is kept whole, because lastIndexOf returns -1.
        val substring = try {
            pathOnline.substring(pathOnline.lastIndexOf("/") + 1)
        } catch (e: Exception) {
            LogUtil.d("ST--->截取异常", Log.getStackTraceString(e))
            ""
        }
        // 使用应用缓存目录（无需权限）
        val localFile = File(externalCacheDir?.absolutePath, substring)

        // 检查文件是否已存在，避免重复下载
        if (localFile.exists()) {
            // The cache is keyed only by the last path segment, so two URLs that end in the same
            // name reuse one file.
            loadFromLocalFile(localFile.absolutePath)
            return
        }

        // 使用Lifecycle的协程作用域
        lifecycleScope.launch {
            // shareIn runs the download in the process-wide scope, so it continues after this
            // activity is destroyed. The collector lives in lifecycleScope, and because a shared
            // flow never completes, collect suspends until that scope is cancelled.
            FileDownloader.download(pathOnline, DownloadRequest(applicationContext, localFile))
                .shareIn(ProcessLifecycleOwner.get().lifecycleScope, SharingStarted.Eagerly, 1)
                .collect { progress ->
                    when (progress) {
                        is DownloadEvent.Progress -> {
                            // Values outside 0..1 are ignored; progress is only logged, never
                            // shown in the UI.
                            if (progress.progress in 0.0..1.0) {
                                LogUtil.d("ST--->下载进度:", progress.progress)
                            }
                        }

                        is DownloadEvent.Failure -> {
                            // A failure is only logged; the user gets no message and no retry.
                            LogUtil.d("ST--->下载失败", Log.getStackTraceString(progress.error))
                        }

                        is DownloadEvent.Success -> {
                            LogUtil.d("ST--->下载成功", progress.uri.toString())
                            try {
                                val string = progress.uri.toString()
                                string.substring(string.lastIndexOf("/") + 1)
                            } catch (e: Exception) {
                                LogUtil.d("ST--->截取异常", Log.getStackTraceString(e))
                            }
                            // Loads the file by its known local path rather than the URI the event
                            // reports.
                            loadFromLocalFile(localFile.absolutePath)
                        }
                    }
                }
        }
    }

    /**
     * 从本地文件读取视频时长并抽帧
     */
    fun loadFromLocalFile(filePath: String) {
        LogUtil.d("ST--->文件路径", filePath)
        // 检查文件是否存在
        if (!File(filePath).exists()) {
            LogUtil.d("ST--->文件不存在", filePath)
            return
        }

        // 获取视频时长
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(filePath)
        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A missing duration becomes 0, which selects the 1 s interval; a non-numeric string makes
        // toLong throw.
        val durationMs = (durationStr ?: "0").toLong()

        // 创建MediaModel用于后续处理
        val mediaModel = MediaModel().apply {
            setDuration(durationMs)
            setOriginalPath(filePath)
        }

        // extractFrames opens its own retriever, so releasing this one afterwards does not affect
        // frame sampling.
        extractFrames(mediaModel)

        retriever.release()
    }

    fun extractFrames(videoItem: MediaModel) {
        stateLayoutManager.registerCapturedListener()
        durationMs = videoItem.duration
        videoPath = videoItem.originalPath
        // Example: a 45 s video samples at 0..19 s every 1 s, while a 90 s video samples at 0..190
        // s every 10 s.
        val intervalMs = if (durationMs > longThresholdMs) longIntervalMs else shortIntervalMs
        val totalFrames = 20
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, Uri.parse(videoItem.originalPath))
        BackThreadPool.execute(object : BackThreadPool.Task() {
            override fun run() {
                try {
                    for (i in 0 until totalFrames) {
                        // 当前帧，回调执行时读取其最终值（缩略图）
                        val frame = Ref.ObjectRef<Bitmap>()
                        // Microseconds, as getFrameAtTime expects: i = 5 with a 10 000 ms interval
                        // gives 50 000 000 µs, i.e. 50 s.
                        val timeUs = i * intervalMs * 1000
                        val bitmap =
                            retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        if (bitmap != null) {
                            frame.element = bitmap
                            frames.add(bitmap)
                            // dp are converted to pixels for the current density, e.g. at density
                            // 3.0 the thumbnail is 108×144 px.
                            val width = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 36f, inst.resources.displayMetrics
                            ).toInt()
                            val height = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 48f, inst.resources.displayMetrics
                            ).toInt()
                            val scaledBitmap =
                                Bitmap.createScaledBitmap(frame.element, width, height, false)
                            // The holder now refers to the scaled copy, so the posted runnable
                            // reads the thumbnail, not the full frame.
                            frame.element = scaledBitmap
                            scaledFrames.add(scaledBitmap)
                            WorkerRunner.post(RunnableGroup(this@VideoCoverActivity, videoItem, frame, 7))
                        }
                    }
                } catch (e: Throwable) {
                    // The error is forwarded to the process's default uncaught-exception handler
                    // rather than swallowed on the pool thread.
                    val thread = Thread.currentThread()
                    Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(thread, e)
                } finally {
                    // The finally block releases the retriever whether the loop completes or
                    // throws, and only after the last frame has been read.
                    retriever.release()
                }
            }
        })
    }
}
