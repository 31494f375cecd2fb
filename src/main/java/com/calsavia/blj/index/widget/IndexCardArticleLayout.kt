/*
 * Fills an article card from a MorningPicMergeData by inflating one of three layouts into itself.
 * It uses the card layout when leftData is present, the small card when leftData is absent and
 * rightData has a non-empty sales gist, and the third layout otherwise. Each variant shows the
 * cover and title from rightData, the first two also show the sales gist, and clicking the root
 * opens the article detail page through the route named 浏览器. Inflation attaches to this view, so
 * each setUIData call adds another layout instead of replacing the previous one.
 */
package com.calsavia.blj.index.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import app.context.AppContextHolder
import com.calsavia.blj.commom.widget.HyShadowLayout
import com.calsavia.model_core.model.MorningPicMergeData
import app.res.AppConfig
import app.ui.binding.MorningArticleBinding
import app.ui.binding.MorningArticleCardBinding
import app.ui.binding.MorningArticleSmallCardBinding
import app.resources.LayoutRes
import app.resources2.DrawableRes
import click.onClick
import route.RouteNavigator
import utils.ListUtils

/**
 * 卡片类型为 文章 类型
 */
class IndexCardArticleLayout : HyShadowLayout {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

  fun setUIData(data: MorningPicMergeData) {
    if (data.leftData != null){
      val binding = MorningArticleCardBinding.bind(
        LayoutInflater.from(context).inflate(
          LayoutRes.index_card_morning_article_layout,
          this, true
        )
      )
      // rightData is checked only after inflating, so with leftData set and rightData null the
      // card layout stays attached with its default content and no click handler.
      val article = data.rightData ?: return
      // 早报标题
      binding.title.apply {
        val salesGist = article.salesGist
        // Empty or null text hides the view with GONE so it takes no space; every title and gist
        // view in this class follows this rule.
        if (TextUtils.isEmpty(salesGist)) {
          visibility = GONE
        } else {
          text = salesGist
          visibility = VISIBLE
        }
      }

      val author = article.articles?.let { ListUtils.firstItem(it) }

      // 封面图
      binding.cover.apply {
        // A null cover becomes an empty string, so the requested address is AppConfig.imgBaseUrl
        // by itself.
        AppContextHolder.loadImage(
          this,
          AppConfig.imgBaseUrl + (data.rightData?.cover ?: ""),
          DrawableRes.img_default_background
        )
      }
      // 文章标题
      binding.subTitle.apply {
        val text = data.rightData?.title
        if (TextUtils.isEmpty(text)) {
          visibility = GONE
        } else {
          setText(text)
          visibility = VISIBLE
        }
      }

      // The detail address is articleDetailUrl() + "?id=" + the rightData id + "&friend=1", passed
      // under the key html; all three variants build the same address.
      binding.root.onClick {
        RouteNavigator.startActivityPager(binding.root.context, "浏览器", arrayOf(
          Pair("html", AppConfig.articleDetailUrl() + "?id=" + (data.rightData?.id) + "&friend=1")
        ))
      }
    }else{
      // This branch is reached only without leftData. A non-empty sales gist selects the small
      // card, which checks rightData before filling it but installs the click handler either way.
      if (!TextUtils.isEmpty(data.rightData?.salesGist)){
        val binding = MorningArticleSmallCardBinding.bind(
          LayoutInflater.from(context).inflate(
            LayoutRes.index_card_morning_article_layout_s,
            this, true
          )
        )
        val article = data.rightData
        if (article != null){
          // 早报标题
          binding.title.apply {
            val salesGist = article.salesGist
            if (TextUtils.isEmpty(salesGist)) {
              visibility = GONE
            } else {
              text = salesGist
              visibility = VISIBLE
            }
          }

          val author = article.articles?.let { ListUtils.firstItem(it) }

          // 封面图
          binding.cover.apply {
            AppContextHolder.loadImage(
              this,
              AppConfig.imgBaseUrl + (data.rightData?.cover ?: ""),
              DrawableRes.img_default_background
            )
          }
          // 文章标题
          binding.subTitle.apply {
            val text = data.rightData?.title
            if (TextUtils.isEmpty(text)) {
              visibility = GONE
            } else {
              setText(text)
              visibility = VISIBLE
            }
          }
        }

        binding.root.onClick {
          RouteNavigator.startActivityPager(binding.root.context, "浏览器", arrayOf(
            Pair("html", AppConfig.articleDetailUrl() + "?id=" + (data.rightData?.id) + "&friend=1")
          ))
        }
      }else{
        // With neither leftData nor a sales gist, this layout gets only the cover and the title;
        // no gist view is filled.
        val binding = MorningArticleBinding.bind(
          LayoutInflater.from(context).inflate(
            LayoutRes.index_card_morning_article_layout_b,
            this, true
          )
        )
        // When rightData is null, this layout stays attached but unfilled and has no click
        // handler, because the handler is set inside this block.
        data.rightData?.apply {
          val author = this.articles?.let { ListUtils.firstItem(it) }

          // 封面图
          binding.ivCover.apply {
            AppContextHolder.loadImage(
              this,
              AppConfig.imgBaseUrl + (data.rightData?.cover ?: ""),
              DrawableRes.img_default_background
            )
          }
          // 文章标题
          binding.subTitle.apply {
            val text = data.rightData?.title
            if (TextUtils.isEmpty(text)) {
              visibility = GONE
            } else {
              setText(text)
              visibility = VISIBLE
            }
          }

          binding.root.onClick {
            RouteNavigator.startActivityPager(binding.root.context, "浏览器", arrayOf(
              Pair("html", AppConfig.articleDetailUrl() + "?id=" + (data.rightData?.id) + "&friend=1")
            ))
          }
        }

      }
    }

  }

}
