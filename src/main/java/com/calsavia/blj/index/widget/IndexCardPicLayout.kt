/*
 * Fills a picture card from a MorningPicMergeData by inflating one of three layouts into itself,
 * chosen by the same rule as the article card: leftData present, else a non-empty sales gist in
 * rightData, else the plain layout. Each variant shows a limited number of rightData's pics in a
 * grid and opens the friends share page with the item id when clicked; the first two also show the
 * sales gist. Inflation attaches to this view, so repeated setUIData calls stack layouts.
 */
package com.calsavia.blj.index.widget

import app.home.ImageListAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import app.context.AppContextHolder
import com.calsavia.blj.commom.widget.HyShadowLayout
import com.calsavia.model_core.model.MorningPicMergeData
import app.res.AppConfig
import app.ui.binding.MorningPicAltCardBinding
import app.ui.binding.MorningPicCardBinding
import app.ui.binding.MorningPicSmallCardBinding
import app.resources.LayoutRes
import click.onClick
import route.RouteNavigator
import utils.ListUtils

/**
 * 卡片类型为 图片 类型
 *
 */
class IndexCardPicLayout : HyShadowLayout {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

  fun setUIData(data: MorningPicMergeData) {
    if (data.leftData != null){
      MorningPicCardBinding.bind(
        LayoutInflater.from(context).inflate(
          LayoutRes.index_card_morning_pic_layout,
          this, true
        )
      ).apply {
        // The click handler is installed before rightData is checked, so it exists even when the
        // rest of the card stays empty.
        this.root.onClick {
          RouteNavigator.startActivityPager(this.root.context, "浏览器", arrayOf(
            Pair("html", AppConfig.friendsShareUrl() + "?id=" + (data.rightData?.id) + "&friend=1")
          ))
        }
        data.rightData?.run {
          this@apply.title.apply {
            val salesGist = this@run.salesGist
            if (TextUtils.isEmpty(salesGist)) {
              AppContextHolder.gone(this)
            } else {
              text = salesGist
              AppContextHolder.visible(this)
            }
          }
          images.apply {
            layoutManager =
              GridLayoutManager(this@IndexCardPicLayout.context, 3)
            // The grid lists at most three pictures in three columns, while the adapter also
            // receives the full pics count; with five pics, three are listed and 5 is passed.
            val shortList = ListUtils.limit(pics, 3)
            // Turning off nested scrolling keeps the grid from sending nested scroll events to an
            // enclosing scrolling parent.
            isNestedScrollingEnabled = false
            adapter = ImageListAdapter(
              0,
              pics.size
            ).apply {
              setList(shortList)
            }
          }
        }
      }
    }else{
      // Without leftData, a non-empty sales gist selects the small layout: a four-column grid of
      // up to four pictures, with 1 instead of 0 as the adapter's first argument.
      if (!TextUtils.isEmpty(data.rightData?.salesGist)) {
      MorningPicSmallCardBinding.bind(
        LayoutInflater.from(context).inflate(
          LayoutRes.index_card_morning_pic_layout_s,
          this, true
        )
      ).apply {
        root.onClick {
          RouteNavigator.startActivityPager(
            this.root.context, "浏览器", arrayOf(
              Pair("html", AppConfig.friendsShareUrl() + "?id=" + (data.rightData?.id) + "&friend=1")
            )
          )
        }
        data.rightData?.run {
          this@apply.title.apply {
            val salesGist = this@run.salesGist
            if (TextUtils.isEmpty(salesGist)) {
              AppContextHolder.gone(this)
            } else {
              text = salesGist
              AppContextHolder.visible(this)
            }
          }
          val shortList: List<String> = ListUtils.limit(pics, 4)
          images.apply {
            layoutManager =
              GridLayoutManager(this@IndexCardPicLayout.context, 4)
            isNestedScrollingEnabled = false
            adapter = ImageListAdapter(
              1,
              pics.size
            ).apply {
              setList(shortList)
            }
          }
        }
      }
    }else{
        MorningPicAltCardBinding.bind(
          LayoutInflater.from(context).inflate(
            LayoutRes.index_card_morning_pic_layout_b,
            this, true
          )
        ).apply {
          this.root.onClick {
            RouteNavigator.startActivityPager(
              this.root.context, "浏览器", arrayOf(
                Pair("html", AppConfig.friendsShareUrl() + "?id=" + (data.rightData?.id) + "&friend=1")
              )
            )
          }
          // This variant has no gist title; only the picture grid is filled, using the same
          // four-item limit and four columns as the small card.
          data.rightData?.apply {
            val shortList: List<String> = ListUtils.limit(this.pics, 4)
            images.apply {
              layoutManager =
                GridLayoutManager(this@IndexCardPicLayout.context, 4)
              isNestedScrollingEnabled = false
              adapter = ImageListAdapter(1, pics.size).apply {
                setList(shortList)
              }
            }
          }
        }
      }
    }
  }
}
