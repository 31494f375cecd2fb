/*
 * Renders a shadowed video card for one MorningPicMergeData by inflating one of three card layouts
 * into this view. It uses the full card when leftData is present, the small card when there is no
 * leftData and rightData has a non-empty salesGist, and otherwise the alt card. Each variant fills
 * its views only from rightData and its first video, and wires a root click that opens the video
 * detail page. Each call to setUIData inflates and attaches a new child layout.
 */
package com.calsavia.blj.index.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import app.context.AppContextHolder
import com.calsavia.blj.commom.widget.HyShadowLayout
import com.calsavia.model_core.model.MorningPicMergeData
import app.resources2.DrawableRes
import app.res.AppConfig
import app.ui.binding.MorningVideoAltCardBinding
import app.ui.binding.MorningVideoCardBinding
import app.ui.binding.MorningVideoSmallCardBinding
import click.onClick
import app.resources.LayoutRes
import route.RouteNavigator

class IndexCardVideoLayout : HyShadowLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The layout is picked first, then the views are filled. Click handlers and texts capture data
     * at this call, so later changes to data are not reflected.
     */
    fun setUIData(data: MorningPicMergeData) {
        // leftData only decides which layout is used. The title, subtitle, cover and click target
        // in every branch are read from rightData.
        val hasLeft = data.leftData != null
        if (hasLeft) {
            val viewBinding = MorningVideoCardBinding.bind(
                LayoutInflater.from(context).inflate(LayoutRes.index_card_morning_video_layout, this, true)
            )
            // The click builds the detail URL from rightData's id. For example, id 42 gives
            // "<videoDetailUrl>?id=42&friend=1", and a null rightData puts the text "null" in the
            // id slot.
            viewBinding.root.onClick {
                RouteNavigator.startActivityPager(
                    viewBinding.root.context,
                    "浏览器",
                    arrayOf("html" to "${AppConfig.videoDetailUrl()}?id=${data.rightData?.id}&friend=1")
                )
            }
            data.rightData?.also { rData ->
                viewBinding.title.also {
                    // TextUtils.isEmpty is true for both null and "", so a missing or blank
                    // salesGist hides the title instead of leaving old text showing.
                    if (!TextUtils.isEmpty(rData.salesGist)) {
                        it.text = rData.salesGist
                        it.visibility = VISIBLE
                    } else {
                        it.visibility = GONE
                    }
                }
                // Only the first video is used. An empty videos list gives null, which hides the
                // subtitle and leaves the cover path empty.
                val rDataVideo = rData.videos.firstOrNull()
                viewBinding.subTitle.also {
                    if (!TextUtils.isEmpty(rDataVideo?.title)) {
                        it.text = rDataVideo?.title
                        it.visibility = VISIBLE
                    } else {
                        it.visibility = GONE
                    }
                }
                viewBinding.cover.also {
                    // The cover URL is imgBaseUrl followed by the cover path. With no video it is
                    // imgBaseUrl alone, and DrawableRes.img_default_background is passed alongside
                    // it.
                    AppContextHolder.loadImage(
                        it,
                        "${AppConfig.imgBaseUrl}${rDataVideo?.cover ?: ""}",
                        DrawableRes.img_default_background
                    )
                }
            }
        } else {
            // This is reached only without leftData. A non-empty salesGist selects the small card,
            // and a null rightData or an empty salesGist falls through to the alt card.
            val hasSalesGist = !TextUtils.isEmpty(data.rightData?.salesGist)
            if (hasSalesGist) {
                val viewBinding = MorningVideoSmallCardBinding.bind(
                    LayoutInflater.from(context).inflate(LayoutRes.index_card_morning_video_layout_s, this,true)
                )
                viewBinding.root.onClick {
                    RouteNavigator.startActivityPager(
                        viewBinding.root.context,
                        "浏览器",
                        arrayOf("html" to "${AppConfig.videoDetailUrl()}?id=${data.rightData?.id}&friend=1")
                    )
                }
                data.rightData?.also { rData ->
                    viewBinding.title.also {
                        // In this branch hasSalesGist already proved that salesGist is non-empty,
                        // so this test always passes and the title is always shown.
                        if (!TextUtils.isEmpty(rData.salesGist)) {
                            it.text = rData.salesGist
                            it.visibility = VISIBLE
                        } else {
                            it.visibility = GONE
                        }
                    }
                    val rDataVideo = rData.videos.firstOrNull()
                    viewBinding.subTitle.also {
                        if (!TextUtils.isEmpty(rDataVideo?.title)) {
                            it.text = rDataVideo?.title
                            it.visibility = VISIBLE
                        } else {
                            it.visibility = GONE
                        }
                    }
                    viewBinding.cover.also {
                        AppContextHolder.loadImage(
                            it,
                            "${AppConfig.imgBaseUrl}${rDataVideo?.cover ?: ""}",
                            DrawableRes.img_default_background
                        )
                    }
                }
            } else {
                // The alt card has no title view, so only the subtitle, cover and click are bound
                // here.
                val viewBinding = MorningVideoAltCardBinding.bind(
                    LayoutInflater.from(context).inflate(LayoutRes.index_card_morning_video_layout_b, this, true)
                )
                viewBinding.root.onClick {
                    RouteNavigator.startActivityPager(
                        viewBinding.root.context,
                        "浏览器",
                        arrayOf("html" to "${AppConfig.videoDetailUrl()}?id=${data.rightData?.id}&friend=1")
                    )
                }
                data.rightData?.also { rData ->
                    val rDataVideo = rData.videos.firstOrNull()
                    viewBinding.subTitle.also {
                        if (!TextUtils.isEmpty(rDataVideo?.title)) {
                            it.text = rDataVideo?.title
                            it.visibility = VISIBLE
                        } else {
                            it.visibility = GONE
                        }
                    }
                    viewBinding.cover.also {
                        AppContextHolder.loadImage(
                            it,
                            "${AppConfig.imgBaseUrl}${rDataVideo?.cover ?: ""}",
                            DrawableRes.img_default_background
                        )
                    }
                }
            }
        }
    }

}
