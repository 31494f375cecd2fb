package app.sms

/**
 * Events of an SMS-code input (PhoneCode): every change while typing, and the full code once all
 * boxes are filled.
 */
interface SmsCodeListener {
    fun onSmsCodeInputting(smsCode: String?)

    fun onSmsCodeComplete(smsCode: String?)
}
