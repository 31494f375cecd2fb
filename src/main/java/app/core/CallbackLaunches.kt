@file:JvmName("CallbackLaunches")

package app.core

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.album.ui.LoadAlbumCoroutine
import app.browser.createPermissionTestFile
import app.caltator.coroutine.StartDownloadCoroutine
import com.calsavia.blj.DevelopActivity
import com.calsavia.blj.album.AlbumActivity
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents
import com.calsavia.blj.js.CaltaTor
import com.calsavia.model_core.model.HomeChildListRow
import handlers.collectListPaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/*
 * The coroutines CallbackDispatcher (Java) starts, each in the scope of its page.
 */

/** Storage granted on the developer page: writes the test file, on IO. */
fun launchPermissionTestFile(activity: DevelopActivity): Job =
    activity.lifecycleScope.launch(Dispatchers.IO) { activity.createPermissionTestFile() }

/** Storage granted on the album page: loads the albums, on IO. */
fun launchLoadAlbum(activity: AlbumActivity): Job =
    activity.lifecycleScope.launch(Dispatchers.IO) { with(LoadAlbumCoroutine(activity)) { run() } }

/** Storage granted for a page download: downloads DownloadConfig.downloadUrl into [file]. */
fun launchDownload(caltaTor: CaltaTor, file: File): Job =
    caltaTor.getActivity().lifecycleScope.launch { StartDownloadCoroutine(caltaTor, file)() }

/** A new page of the home list: handed to the list adapter. */
fun launchSubmitPaging(components: IndexChildComponents, pagingData: PagingData<HomeChildListRow>): Job =
    components.indexChildFragment.lifecycleScope.launch { components.collectListPaging(pagingData) }
