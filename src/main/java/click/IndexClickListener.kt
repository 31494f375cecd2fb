package click

import android.view.View
import app.databinding.LoginBinding
import app.res.AppConfig
import app.resources2.ImageRes
import route.RouteNavigator

/**
 * Click listener whose work depends on kind; kind 9 is the agreement check box of the login page.
 */
class IndexClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                // The morning picture of the home card opens the morning picture page.
                RouteNavigator.startActivityPager(
                    v.context, "浏览器", arrayOf("html" to AppConfig.getEnvOverride() + "#/poster/index")
                )
            }
            9 -> {
                // The tag holds the state: 0 not agreed, 1 agreed.
                val binding = target as LoginBinding
                if (binding.captchaImage.tag == 1) {
                    binding.captchaImage.tag = 0
                    binding.captchaImage.setImageResource(ImageRes.cb_login_normal)
                } else {
                    binding.captchaImage.tag = 1
                    binding.captchaImage.setImageResource(ImageRes.cb_login_select)
                }
            }
        }
    }
}
