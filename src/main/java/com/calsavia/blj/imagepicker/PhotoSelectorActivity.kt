/*
 * Runs the picker screen from two loads that finish later. MediaLoader fills the photo grid
 * through mediaListener. A background thread queries the albums and sends them to an
 * AlbumListHandler on the main looper, built with albumListener. The selection lives in the
 * companion's selectedPhotos and is cleared in each onCreate. Checkbox callbacks add or remove by
 * originalPath, the grid adapter reads the selection to mark each cell, and the title shows the
 * count against limit. Picking an album reloads the grid for it. confirm and finish hand back the
 * result either as an activity result or through ImagePicker.post.
 */
package com.calsavia.blj.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AppCompatActivity
import app.binding.camera.ActivityPhotoselectorBinding
import app.imagepicker.ImagePicker
import app.imagepicker.PickerCallBackData
import com.calsavia.blj.imagepicker.model.AlbumModel
import com.calsavia.blj.imagepicker.model.MediaModel
import com.calsavia.blj.imagepicker.view.AlbumItem
import com.calsavia.blj.imagepicker.view.SelectPhotoItem
import media.AlbumListHandler
import media.MediaLoader
import media.MediaQuery

/**
 * Picks images / videos from the device: a grid of the media (of one album, extra "album", or of
 * all), an album list to switch album, and a confirm in the title bar. Extras: "limit" (how many),
 * "TYPE" (ImagePicker.MediaType). The choice goes back as result extra "photos" (leaving: RESULT_CANCELED);
 * when no caller waits for a result, it goes through ImagePicker.post(PickerCallBackData) instead. A tap on a
 * cell previews the grid from there, 预览 the choice.
 */
class PhotoSelectorActivity : AppCompatActivity(), SelectPhotoItem.OnPhotoCheckListener,
    SelectPhotoItem.OnItemClickListener {

    interface AlbumListener {
        fun onAlbumsLoaded(albums: List<AlbumModel>)
    }

    interface MediaListener {
        fun onMediaLoaded(medias: List<MediaModel>)
    }

    private lateinit var binding: ActivityPhotoselectorBinding
    private lateinit var mediaLoader: MediaLoader
    /**
     * Replaced by the "limit" extra when one is given.
     */
    private var limit = 9
    private val photos = ArrayList<MediaModel>()
    private val albums = ArrayList<AlbumModel>()
    /** the album of all media, when the album list has it (it starts checked) */
    private var allMedia: AlbumModel? = null
    /**
     * Set by confirm so that finish does not also post an empty result.
     */
    private var confirmed = false

    private val photoAdapter = object : BaseAdapter() {
        override fun getCount() = photos.size
        override fun getItem(position: Int) = photos[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Cells are created only when the grid draws, after onCreate has read limit, so each
            // new cell gets the caller's limit.
            val item = convertView as? SelectPhotoItem
                ?: SelectPhotoItem(this@PhotoSelectorActivity, this@PhotoSelectorActivity, limit)
            val photo = photos[position]
            // Position and listener are set on every bind because a recycled cell may have shown
            // another item.
            item.position = position
            item.itemClickListener = this@PhotoSelectorActivity
            item.bind(photo)
            // The checked state compares originalPath, not object identity, so a cell shows
            // checked whenever a selected item has the same path.
            item.updateCheckState(selectedPhotos.any { it.originalPath == photo.originalPath })
            return item
        }
    }

    private val albumAdapter = object : BaseAdapter() {
        override fun getCount() = albums.size
        override fun getItem(position: Int) = albums[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val item = convertView as? AlbumItem ?: AlbumItem(this@PhotoSelectorActivity)
            val album = albums[position]
            item.setName(album.name)
            item.setCount(album.count)
            item.setAlbumImage(album.coverPath)
            // Only the checked album shows its indicator.
            item.indexImageView.visibility = if (album.isChecked) View.VISIBLE else View.GONE
            return item
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoselectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        limit = intent.getIntExtra("limit", limit)
        // A missing or unreadable "TYPE" extra means both images and videos.
        val type = intent.getSerializableExtra("TYPE") as? ImagePicker.MediaType
            ?: ImagePicker.MediaType.VIDEO_AND_IMAGE
        // selectedPhotos is shared by every picker, so it is cleared here to drop any choice left
        // from an earlier one.
        selectedPhotos.clear()

        binding.gridPhotos.adapter = photoAdapter
        binding.albumListView.adapter = albumAdapter
        binding.titleBinding.backIcon.setOnClickListener { finish() }
        // Previews only the chosen media, starting at the first one chosen.
        binding.previewText.setOnClickListener { if (selectedPhotos.isNotEmpty()) preview(selectedPhotos, 0) }
        binding.titleBinding.percentText.setOnClickListener { confirm() }
        binding.albumText.setOnClickListener {
            binding.albumLayout.visibility =
                if (binding.albumLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.albumListView.setOnItemClickListener { _, _, position, _ ->
            albums.forEachIndexed { i, album -> album.isChecked = i == position }
            albumAdapter.notifyDataSetChanged()
            binding.albumLayout.visibility = View.GONE
            binding.albumText.text = albums[position].name
            // The all-media entry is recognised by identity and loads everything; any other album
            // loads by name. If the loaded list had no checked album, allMedia is null and every
            // pick loads by name.
            if (albums[position] === allMedia) mediaLoader.loadMedia(mediaListener) else mediaLoader.loadAlbumMedia(albums[position].name, mediaListener)
        }
        // Shows 完成(0/limit) before anything is chosen.
        updateSelectedText()

        // Assigned before onCreate returns, so the album click handler above finds it set.
        mediaLoader = MediaLoader(this, type)
        val album = intent.getStringExtra("album")
        if (album != null) {
            binding.albumText.text = album
            // With an "album" extra the grid loads only that album, while the album list below
            // still loads in full.
            mediaLoader.loadAlbumMedia(album, mediaListener)
        } else {
            mediaLoader.loadMedia(mediaListener)
        }
        val query = MediaQuery(this, type)
        val handler = AlbumListHandler(albumListener, Looper.getMainLooper())
        // queryAlbums runs off the main thread; its result goes in a message to the handler built
        // on the main looper.
        Thread {
            val message = handler.obtainMessage()
            message.obj = query.queryAlbums()
            handler.sendMessage(message)
        }.start()
    }

    private val mediaListener = object : MediaListener {
        override fun onMediaLoaded(medias: List<MediaModel>) {
            photos.clear()
            photos.addAll(medias)
            photoAdapter.notifyDataSetChanged()
        }
    }

    private val albumListener = object : AlbumListener {
        override fun onAlbumsLoaded(albums: List<AlbumModel>) {
            this@PhotoSelectorActivity.albums.clear()
            this@PhotoSelectorActivity.albums.addAll(albums)
            // The album that arrives already checked is the all-media entry the click handler
            // compares against.
            allMedia = albums.firstOrNull { it.isChecked }
            albumAdapter.notifyDataSetChanged()
        }
    }

    override fun onPhotoChecked(photo: MediaModel?, isCheck: Boolean) {
        if (photo == null) return
        if (isCheck) {
            // A media already selected under the same path is not added twice.
            if (selectedPhotos.none { it.originalPath == photo.originalPath }) selectedPhotos.add(photo)
        } else {
            selectedPhotos.removeAll { it.originalPath == photo.originalPath }
        }
        // the order numbers of every checked cell change
        photoAdapter.notifyDataSetChanged()
        updateSelectedText()
    }

    /** A tap on a cell outside its checkbox previews the grid from that cell. */
    override fun onItemClick(position: Int) {
        preview(photos, position)
    }

    private fun preview(list: List<MediaModel>, position: Int) {
        // The list is copied into an ArrayList, which is Serializable, so it fits the "photos"
        // extra that PhotoPreviewActivity reads.
        startActivity(Intent(this, PhotoPreviewActivity::class.java)
            .putExtra("photos", ArrayList(list)).putExtra("position", position))
    }

    private fun updateSelectedText() {
        binding.titleBinding.percentText.text = "完成(${selectedPhotos.size}/$limit)"
    }

    private fun confirm() {
        // A copy, so the result does not share the list that the next onCreate clears.
        val chosen = ArrayList(selectedPhotos)
        setResult(Activity.RESULT_OK, Intent().putExtra("photos", chosen))
        // callingActivity is null when the picker was started without a request for a result, so
        // the choice is posted instead.
        if (callingActivity == null) ImagePicker.post(PickerCallBackData(true, chosen))
        // Must be set before finish, or the finish override would also post an empty result.
        confirmed = true
        finish()
    }

    /** Leaving without 完成: the caller gets RESULT_CANCELED, or ImagePicker a not-OK result. */
    override fun finish() {
        // When confirm has not run, no RESULT_OK has been set, so a result-waiting caller gets
        // RESULT_CANCELED.
        if (!confirmed && callingActivity == null) ImagePicker.post(PickerCallBackData())
        super.finish()
    }

    companion object {
        /** the media checked so far, in the order they were checked */
        @JvmStatic
        val selectedPhotos: MutableList<MediaModel> = ArrayList()
    }
}
