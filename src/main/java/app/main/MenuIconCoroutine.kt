package app.main

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.calsavia.blj.main.BljMainActivity

/**
 * Fetches one menu icon (from Glide's cache when preloaded). Blocks, so it is called on IO.
 */
fun MenuIconCoroutine(activity: BljMainActivity, url: String): Drawable =
    Glide.with(activity).load(url).submit().get()
