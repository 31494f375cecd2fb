/*
 * Runs after the SMS code check succeeds. It retitles the host LogoffActivity and replaces its
 * container with LogoffTipFragment, adding the change to the back stack.
 */
package app.logoff

import androidx.fragment.app.commit
import com.calsavia.blj.user.R
import com.calsavia.blj.user.logoff.LogoffActivity
import com.calsavia.model_core.model.CommonResponse

/**
 * 跳转到下一个页面
 */
internal class LogoffTipNavigator(
    private val fragment: LogoffFragment
) : (CommonResponse) -> Unit {
    override fun invoke(p1: CommonResponse) {
        (fragment.requireActivity() as LogoffActivity).apply {
            setTitle("注销账号")
            supportFragmentManager.commit {
                replace(R.id.container, LogoffTipFragment::class.java, null)
                setReorderingAllowed(false)
                addToBackStack(null)
            }
        }
    }
}
