/*
 * A developer test screen: each button in the layout, checked in viewClick, starts one feature by
 * hand, such as a crash, screens opened for a result, permission prompts, audio recording, push
 * aliases and routed pages. Results from the launchers go to DevelopActivityResultHandler or
 * CallbackDispatcher, and the recorder's stop goes to DevelopImageSelectHandler. Results from the
 * older startActivityForResult path reach onActivityResult, where a picked directory tree gets a
 * new folder and a small JSON file written into it.
 */
package com.calsavia.blj

import androidx.core.os.bundleOf
import com.calsavia.blj.imagepicker.model.MediaModel
import android.Manifest
import android.app.ActivityOptions
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.commom.base.BasePagerActivity
import com.calsavia.blj.imagepicker.camera.CameraActivity
import com.calsavia.blj.video.VideoCoverActivity
import route.RouteNavigator
import app.browser.AudioRecorder
import app.browser.DevelopActivityResultHandler
import app.browser.DevelopImageSelectHandler
import app.toast.ToastUtils
import app.res.AppConfig
import app.core.CallbackDispatcher
import app.core.SharedObservers
import app.binding.ActivityDevelopBinding
import app.main.MainViewModel
import app.context.AppContextHolder

class DevelopActivity : BasePagerActivity() {
    companion object {
    const val REQUEST_DIRECTORY: Int = 0
  }

    /**
     * Set by other code; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mediaGroups: Map<String, List<MediaModel>>

    /**
     * Only REQUEST_DIRECTORY is handled; other request codes, including the 1 used by the scan
     * button, stop after the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_DIRECTORY) {
            data?.let {
                val treeUri = it.data
                // The tree URI from the picker is turned into a document URI for the tree's root,
                // so documents can be created directly under it.
                val targetUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri))
                val dirUri = DocumentsContract.createDocument(contentResolver, targetUri, DocumentsContract.Document.MIME_TYPE_DIR, "dicName")
                var fileUri: Uri? = null
                // Creating the folder can return null, and then nothing more is done.
                val files = dirUri ?: return@let
                try {
                    fileUri = DocumentsContract.createDocument(contentResolver, files, "text/json", "hello.json")
                }catch (e: Exception) {
                    // fileUri stays null when the document cannot be created
                }

                // If the file could not be created, fileUri is still null and the block ends here
                // without writing.
                val pfd = contentResolver.openOutputStream(fileUri ?: return@let)
                pfd?.write("abcabcabc".toByteArray())
                pfd!!.flush()
                pfd.close()
            }
        }
    }
  /**
   * Bound lazily from childView on first use, so that view must exist before any click reaches
   * viewClick.
   */
  private val binding: ActivityDevelopBinding by lazy {
    ActivityDevelopBinding.bind(this.childView)
  }

  val viewModel by viewModels<MainViewModel>()

  /**
   * Created on first use; onCreate sets its onStop, so that callback is in place before a click
   * can call start.
   */
  private val caltaTor by lazy {
    AudioRecorder(this)
  }

  /**
   * The launchers are set up as fields because registerForActivityResult must be called before the
   * activity reaches STARTED.
   */
  private val storagePermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions(),
    DevelopActivityResultHandler(0, this)
  )

  private val audioPermissionLauncher = registerForActivityResult(
      ActivityResultContracts.RequestPermission(),
      CallbackDispatcher(this, 16) as ActivityResultCallback<Boolean>
  )

  private val pageLauncher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
      DevelopActivityResultHandler(1, this))

  override val layoutId: Int = R.layout.activity_develop

  override fun initViews() {
  }

  /**
   * showContent is called after super.onCreate; the recorder's stop callback and the state
   * observer are tied to this activity's lifecycle.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    showContent()
    caltaTor.onStop = DevelopImageSelectHandler(this)
    viewModel.stateLiveData.observe(this, SharedObservers.editMomentObserver)
  }

  /**
   * Each branch compares the clicked view by reference with one binding button; the first match
   * runs, and a view that matches none does nothing.
   */
  fun viewClick(view: View) {
    if(view === binding.btnCrash) {
        // Throws on purpose, crashing the app.
        throw  Exception("闪退测试")
    }else if(view === binding.btnVideoCover) {
      val intent = Intent(this, VideoCoverActivity::class.java)
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
      pageLauncher.launch(intent)
    } else if (view === binding.btnRecordPermission) {
        audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    } else if (view === binding.btnRecordAudio) {
        caltaTor.start()
    } else if (view === binding.btnSearchPoi) {
        val intent = Intent(this, SearchPOIActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        pageLauncher.launch(intent)
    } else if (view === binding.btnAlbum) {
        val intent = Intent(this, AlbumActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        pageLauncher.launch(intent)
    } else if (view === binding.btnStoragePermission) {
        storagePermissionLauncher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ))
    } else if (view === binding.btnCamera) {
        val intent = Intent(this, CameraActivity::class.java)
        // Started with startActivity in a new task, so no result comes back here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } else if (view === binding.btnPushAliases) {
        // The string passed to onSuccess, named err, is shown as a toast; failures are ignored.
        val cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.listAliases(object : CommonCallback {
            override fun onSuccess(err: String?) {
                ToastUtils.show(err)
            }

            override fun onFailed(errCode: String?, errMsg: String?) {

            }
        })
    } else if (view === binding.btnDialogBrowser) {
        // The page to show is passed under the "html" key, the same key DialogBrowserActivity
        // reads.
        val params = arrayOf<Pair<String, Any?>>(Pair("html",  "https://m.baidu.com/"))
        RouteNavigator.startActivityPager(this, "弹窗浏览器", params)
    } else if (view === binding.btnScan) {
        // Only the class of the returned instance is used to build the intent; it opens with fade
        // animations under request code 1.
        val activity = RouteNavigator.createScanActivity()
        val options = ActivityOptions.makeCustomAnimation(this, R.anim.fade_in, R.anim.fade_out)
        val intent = Intent(this, activity::class.java)
        ActivityCompat.startActivityForResult(this, intent, 1, options.toBundle())
    }   else if (view === binding.btnHome) {
        RouteNavigator.startFragmentPage(this, "首页")
    } else if (view === binding.btnGuide) {
        RouteNavigator.startActivityPager(this, "引导页")
    } else if (view === binding.btnHomeBrowser) {
        // param joins the environment override with the "#/Home" route; if getEnvOverride returned
        // "X", it would be "X#/Home".
        RouteNavigator.startFragmentPage(
            this,
            "首页浏览器",
            bundleOf(
                "param" to "${AppConfig.getEnvOverride()}#/Home",
                "position" to 0
            )
        )
    }
  }
}
