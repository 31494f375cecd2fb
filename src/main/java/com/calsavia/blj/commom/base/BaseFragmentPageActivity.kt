/*
 * Hosts one fragment whose Class is passed in the "fragment" extra. The fragment is instantiated
 * reflectively, given the "extra" bundle as its arguments and placed in R.id.container. Opening
 * and closing use bottom slide transitions. Any failure during setup is swallowed, leaving an
 * empty container.
 */
package com.calsavia.blj.commom.base

import app.util.LogUtil
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.calsavia.blj.commom.R
import java.lang.ref.WeakReference

class BaseFragmentPageActivity : BaseActivity() {

    var extras: Bundle? = null

    var currentFragment: Fragment? = null
    var currentFragmentName: String = ""

    override fun finish() {
        super.finish()
        // Must follow finish to replace the default exit animation.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
        setContentView(R.layout.activity_base_fragment_pager)
        val bd = intent.getBundleExtra("extra")
        if (bd != null) {
            extras = bd
        }
        // Anything thrown inside, including a missing or non-Class extra, is discarded silently.
        runCatching {
            val pageNames = intent.getSerializableExtra("fragment")
            if (pageNames != null) {
                if (pageNames is Class<*>) {
                    try {
                        // newInstance needs a public no-argument constructor. Failures are logged
                        // at the catch below.
                        val wf = WeakReference(pageNames.newInstance()).get()
                        if (wf != null) {
                            // Classes that are not Fragment subclasses are ignored, and nothing is
                            // shown.
                            if (wf is Fragment) {
                                currentFragment = wf
                                currentFragmentName = wf.javaClass.simpleName
                                wf.arguments = extras
                                // After recreation the FragmentManager restores the fragment
                                // itself, so adding again would duplicate it. The restored one is
                                // looked up instead, and the new, unattached instance is only a
                                // fallback.
                                if (savedInstanceState == null) {
                                    supportFragmentManager.commit {
                                        add(R.id.container, wf)
                                    }
                                } else {
                                    currentFragment = supportFragmentManager.findFragmentById(R.id.container) ?: wf
                                }
                            }
                        } else LogUtil.d("ST--->弱引用页面异常", "bb")
                    } catch (e: Exception) {
                        LogUtil.d("ST--->获取异常", Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d("ST--->基础页面死亡", "gg")
        // Only a fragment still attached has its onDestroyView and onDestroy invoked here, after
        // the activity's own teardown.
        if (currentFragment != null && currentFragment!!.isAdded) {
            currentFragment!!.onDestroyView()
            currentFragment!!.onDestroy()
            LogUtil.d("ST--->干掉儿子", "gg")
        }
    }

}
