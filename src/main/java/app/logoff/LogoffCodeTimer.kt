/*
 * Counts down sixty seconds after a code is sent and shows the remaining seconds on the resend
 * text. When it ends, it restores the red prompt and re-enables the text.
 */
package app.logoff

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer

internal class LogoffCodeTimer(
    val fragment: LogoffFragment
) : CountDownTimer(60000, 950) {

    @SuppressLint("SetTextI18n")
    override fun onTick(p0: Long) {
        // Integer division truncates, so 59,400 ms left shows as (59s).
        val sec = p0 / 1000
        fragment.binding.repostText.text = "(${sec}s)重新发送"
        fragment.binding.repostText.setTextColor(Color.parseColor("#D9000000"))
    }

    override fun onFinish() {
        fragment.binding.repostText.setTextColor(Color.parseColor("#E71824"))
        fragment.binding.repostText.text = "获取验证码"
        fragment.binding.repostText.isEnabled = true
    }
}
