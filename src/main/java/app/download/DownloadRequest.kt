package app.download

import android.content.Context
import java.io.File

/**
 * Where a download goes: [file] is written; [context] is the one that asked for it.
 */
class DownloadRequest(val context: Context, val file: File)
