/*
 * Creates an empty bb.png at the external storage root, and createNewFile leaves an existing file
 * as it is.
 */
package app.browser

import android.os.Environment
import com.calsavia.blj.DevelopActivity
import java.io.File

suspend fun DevelopActivity.createPermissionTestFile() {
    File(Environment.getExternalStorageDirectory(), "bb.png").createNewFile()
}
