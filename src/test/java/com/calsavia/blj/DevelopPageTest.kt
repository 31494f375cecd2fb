/*
 * Checks the developer page against the AppServer from Phone.boot; before each test, open logs in
 * and reaches the page through StartDevelop. Robolectric does not deliver a finished page's result
 * to its caller, so the tests pass the search and album results back by hand with receiveResult.
 * The folder test registers Folder as a documents provider under authority picked and answers the
 * folder picker with a tree URI into it. The files the page creates therefore land under the
 * provider's files directory, where the test reads them.
 */
package com.calsavia.blj

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import app.account.UserSession
import com.calsavia.blj.album.AlbumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The developer page (route 开发者页面): each button's page or result, the pages' results, hello.json in a picked folder. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DevelopPageTest : PhoneTest() {

    private lateinit var develop: DevelopActivity
    private lateinit var server: server.AppServer

    @Before
    fun open() {
        server = Phone.boot()
        // The agreement flag must be saved before the app starts, or login would stop at the
        // agreement.
        Phone.prefs("user_agreement_file").edit().putBoolean("user_agreement", true).commit()
        develop = StartDevelop.open(Phone.home(server, "13800138000").get(), server)
    }

    @Test
    fun eachButtonOpensItsPageOrShowsItsResult() {
        // pages maps each button title to the page it must open; the title doubles as the
        // assertion message.
        for ((button, page) in StartDevelop.pages) assertEquals(button, page, StartDevelop.page(develop, button))
        Phone.tap(develop, "录音权限")
        Phone.until("the test file") { StartDevelop.testFile("bb.png").exists() }
        Phone.tap(develop, "录音")
        assertTrue(StartDevelop.recording(develop))
        val downloaded = StartDevelop.download(develop)
        assertTrue(ShadowToast.showedToast("保存成功"))
        // The saved file must match, byte for byte, what the download URL serves.
        assertArrayEquals(java.net.URL(app.browser.testDownloadUrl).readBytes(), downloaded.readBytes())
        Phone.tap(develop, "推送别名")
        // The alias toast must show the logged-in user's id string.
        assertTrue(ShadowToast.showedToast(UserSession.getUserIdString()))
    }

    @Test
    fun thePagesResultsReachTheResultHandler() {
        Phone.tap(develop, "地点搜索")
        val search = Phone.next(develop) as SearchPOIActivity
        search.searchInput.requestFocus()
        Phone.type(search, R.id.searchInput, "故宫")
        // Gives the typed search time to return rows before one is tapped.
        Phone.idle(600)
        Phone.tap(search, "故宫博物院")
        Phone.tap(search, "北京市东城区景山前街4号")
        Phone.tap(search, "确定")
        // Hands the search page's result code and intent to the developer page as the platform
        // would on finish.
        shadowOf(develop).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // The result handler logs the address under this tag; a list of exactly one entry means
        // the result arrived once.
        assertEquals(listOf("北京市东城区景山前街4号"), ShadowLog.getLogsForTag("ST--->获取地址").map { it.msg })
        // the albums page's result: the checked albums, uploaded from here
        Phone.media("Camera/a.jpg" to 40, "WeiXin/b.jpg" to 60)
        // With storage and media permissions granted up front, the albums page lists the media
        // without a prompt.
        shadowOf(develop.application).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES)
        Phone.tap(develop, "相册")
        val album = Phone.next(develop) as AlbumActivity
        Phone.until("the albums") { album.albumBinding.selectedText.text.startsWith("已选 0/") }
        StartAlbumCover.check(album, 1)
        Phone.tap(album, "导入")
        Phone.until("the import") { album.isFinishing }
        shadowOf(develop).receiveResult(album.intent, shadowOf(album).resultCode, shadowOf(album).resultIntent)
        // After checking album 1 and importing, only Camera may appear among the uploaded groups.
        assertEquals(listOf("Camera"), develop.mediaGroups.keys.toList())
        // The upload counts as done once the server has recorded a GET route under oss/upload/.
        Phone.until("the upload") { server.routes.keys.any { it.startsWith("GET oss/upload/") } }
    }

    @Test
    fun helloJsonIsWrittenIntoThePickedFolder() {
        // Building the provider with this ProviderInfo registers it under authority picked, which
        // the tree URI below names.
        val folder = Robolectric.buildContentProvider(Folder::class.java).create(android.content.pm.ProviderInfo().apply {
            authority = "picked"; exported = true; grantUriPermissions = true; writePermission = "android.permission.MANAGE_DOCUMENTS"
            readPermission = writePermission }).get()
        val pick = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // Starts the picker for result first, so receiveResult finds a matching request with
        // REQUEST_DIRECTORY.
        develop.startActivityForResult(pick, DevelopActivity.REQUEST_DIRECTORY) // the folder picker, as the system shows it
        shadowOf(develop).receiveResult(pick, Activity.RESULT_OK, Intent().setData(DocumentsContract.buildTreeDocumentUri("picked", "root")))
        // The page must create folder dicName and, inside it, hello.json with this content.
        assertEquals("abcabcabc", File(folder.root, "dicName/hello.json").readText())
        assertTrue(File(folder.root, "dicName").isDirectory)
    }

    /** The picked folder's documents provider: a folder of the phone (document "root"; others by their path under it). */
    class Folder : DocumentsProvider() {
        /**
         * Lazy because the provider's context is null until create attaches it.
         */
        val root by lazy { File(context!!.filesDir, "picked").apply { mkdirs() } }
        /**
         * Ids are paths that begin with root: "root/dicName" loses its prefix to "/dicName", which
         * File resolves under root to root/dicName.
         */
        private fun file(id: String) = File(root, id.removePrefix("root"))
        override fun createDocument(parent: String, mimeType: String, name: String): String {
            val file = File(file(parent), name)
            if (mimeType == DocumentsContract.Document.MIME_TYPE_DIR) file.mkdirs() else file.createNewFile()
            // Child id = parent id + "/" + name, e.g. parent "root" and name "dicName" give
            // "root/dicName", which file() maps back.
            return "$parent/$name"
        }
        /**
         * The trailing slash keeps "root/dicNameX" from counting as a child of "root/dicName".
         */
        override fun isChildDocument(parent: String, child: String) = child.startsWith("$parent/")
        override fun openDocument(id: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode))
        /**
         * Cursors with the requested columns and no rows; a null projection gives no columns.
         */
        override fun queryRoots(projection: Array<String>?): Cursor = MatrixCursor(projection ?: arrayOf())
        override fun queryDocument(id: String, projection: Array<String>?): Cursor = MatrixCursor(projection ?: arrayOf())
        override fun queryChildDocuments(parent: String, projection: Array<String>?, sort: String?): Cursor = MatrixCursor(projection ?: arrayOf())
        override fun onCreate() = true
    }
}
