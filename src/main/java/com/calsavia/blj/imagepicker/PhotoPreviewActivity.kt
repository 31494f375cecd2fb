package com.calsavia.blj.imagepicker

import android.os.Bundle
import com.calsavia.blj.imagepicker.model.MediaModel

/**
 * The picker's preview: swipes through extra "photos" (a list of MediaModel) from extra "position",
 * with the page number "i/n".
 */
class PhotoPreviewActivity : BasePhotoPreviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        photos = intent.getSerializableExtra("photos") as? List<MediaModel> ?: emptyList()
        currentIndex = intent.getIntExtra("position", 0)
        updatePager(false)
        showPageNumber(currentIndex, photos.size)
    }
}
