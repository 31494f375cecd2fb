/*
 * Finishes itself at creation and again on resume, so it never stays visible.
 */
package com.calsavia.blj

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

internal class SchemeActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    override fun onResume() {
        super.onResume()
        finish()
    }
}
