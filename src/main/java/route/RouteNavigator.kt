/*
 * Maps string keys to page classes in one in-memory registry and opens pages by key.
 * startActivityPager starts a registered Activity on the main thread through the process lifecycle
 * scope. startFragmentPage opens BaseFragmentPageActivity, passing the Fragment class and
 * arguments in its extras. An unknown key is only logged. The registry starts empty and is filled
 * through the mutable map that routes exposes.
 */
package route

import app.util.LogUtil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import com.calsavia.blj.commom.base.BaseFragmentPageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RouteNavigator{

    private val _registry= mutableMapOf<String,Class<*>>()


    val routes get() = _registry

    fun startActivityPager(
        activity: Context,
        key:String?,
        args:Array<Pair<String,Any?>>? = null,
        flag: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    ): Unit {
        val clazz = routes[key]
        if(null!=clazz){
            ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.Main) {
                // newInstance needs a public no-argument constructor and throws if construction
                // fails. The instance is used only to check its type and get its class.
                val instance = clazz.newInstance()
                if(instance is Activity){
                    activity.startActivity(with(Intent(activity, instance::class.java)) {
                        addFlags(flag)
                        // bundleOf throws IllegalArgumentException for a value type that a Bundle
                        // cannot hold.
                        args?.let { putExtras(bundleOf(*it)) }
                        return@with this
                    })
                }
            }
        }else{
            LogUtil.d("ST--->页面异常", "${key}没有注册")
        }

    }




    fun startFragmentPage(
        context: Context?,
        key:String?,
        bundle: Bundle?=null,
        flag: Int = Intent.FLAG_ACTIVITY_NEW_TASK
    ): Unit {
        val clazz = routes[key]
        if(null!=clazz){

            // Unlike the activity path, this runs on the calling thread with no coroutine.
            val instance = clazz.newInstance()
            if(instance is Fragment){
                context?.let { cx ->
                    cx.startActivity(
                        Intent(cx, BaseFragmentPageActivity::class.java).apply {
                            // A flag of -1 means the caller adds no flag of its own.
                            if (flag != -1) {
                                addFlags(flag)
                            }
                            // Starting an activity from a non-Activity context needs
                            // FLAG_ACTIVITY_NEW_TASK, whatever flag the caller passed.
                            if (cx !is Activity) {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // The caller's bundle goes in under "extra", and the fragment class
                            // goes in as a Serializable under "fragment".
                            putExtras(bundleOf(*arrayOf(
                                "extra" to bundle,
                                "fragment" to instance.javaClass
                            )))
                        })
                }
            }
        }else{
            LogUtil.d("ST--->页面异常", "${key}没有注册")
        }

    }



    fun createScanActivity(): Activity {
        // This throws when the fixed key is unregistered or its class is not an Activity.
        return (routes["二维码扫描"]?.newInstance() as? Activity)?:throw IllegalStateException("fragment is not exists by key")
    }

}
