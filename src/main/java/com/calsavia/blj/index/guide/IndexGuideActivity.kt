/*
 * Shows the guide images in a pager that slides in from the bottom and back out. The lazy adapter
 * holds an ImageClickReference to this activity, which reads adapter and binding on each tap.
 * binding is assigned in onCreate before the adapter is attached, so it is set before any tap.
 * finish is overridden so the exit animation also runs when the last image closes the screen.
 */
package com.calsavia.blj.index.guide

import android.os.Bundle
import com.calsavia.blj.commom.base.BaseActivity
import app.home.GuideAdapter
import app.ui.binding.IndexGuideBinding
import app.resources2.AnimRes

class IndexGuideActivity : BaseActivity() {

    companion object {
        const val START_INDEX = 0
    }

    lateinit var binding: IndexGuideBinding

    val adapter by lazy { GuideAdapter(ImageClickReference(this)) }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            AnimRes.bottom_silent, AnimRes.bottom_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            AnimRes.bottom_in, AnimRes.bottom_silent
        )

        binding = IndexGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.pager.adapter = adapter
    }
}
