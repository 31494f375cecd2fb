package login

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.CountDownTimer
import com.calsavia.blj.user.login.LoginActivity

/**
 * Sixty-second wait after a code is sent: the get-code text counts down and is enabled again at
 * the end.
 */
class CodeCountDownTimer(private val activity: LoginActivity) : CountDownTimer(60000, 950) {

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        val sec = millisUntilFinished / 1000
        activity.binding.getCodeText.text = "(${sec}s)重新发送"
        activity.binding.getCodeText.setTextColor(Color.parseColor("#D9000000"))
    }

    override fun onFinish() {
        activity.isSending = false
        activity.binding.getCodeText.setTextColor(Color.parseColor("#E71824"))
        activity.binding.getCodeText.text = "获取验证码"
        activity.binding.getCodeText.isEnabled = true
    }
}
