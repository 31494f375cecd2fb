/*
 * Builds a row of codeLength boxes and lays a transparent, cursorless EditText over the same area
 * to take the typing. Each text change goes through showCode, which writes one character into each
 * box and repaints every box border. The change is then reported to the listener as a partial
 * code, and also as a complete code when the length reaches codeLength.
 */
package com.calsavia.blj.commom.widget.verifytext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.res.StyleableRes
import app.sms.SmsCodeListener

/**
 * SMS-code input drawn as a row of boxes (codeLength, 6 by default), one character each; the box
 * being typed into gets the focus stroke. A transparent EditText over the row takes the input.
 */
class PhoneCode @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val codeLength: Int
    private val boxes = ArrayList<TextView>()
    private val input: EditText
    private val focusStrokeColor: Int
    private val normalStrokeColor: Int
    private val strokeSize: Int
    private var listener: SmsCodeListener? = null

    init {
        val dm = resources.displayMetrics
        // Converts dp to pixels with the display density; at density 3 the 44dp default box
        // becomes 132px.
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, dm)
        val a = context.obtainStyledAttributes(attrs, StyleableRes.PhoneCode)
        codeLength = a.getInt(StyleableRes.PhoneCode_codeLength, 6)
        val codeMargin = a.getDimensionPixelSize(StyleableRes.PhoneCode_codeMargin, dp(8f).toInt())
        val textColor = a.getColor(StyleableRes.PhoneCode_codeTextColor, Color.BLACK)
        val textSize = a.getDimension(StyleableRes.PhoneCode_codeTextSize, dp(20f))
        focusStrokeColor = a.getColor(StyleableRes.PhoneCode_focusStrokeColor, Color.parseColor("#EA3E4F"))
        normalStrokeColor = a.getColor(StyleableRes.PhoneCode_normalStrokeColor, Color.parseColor("#E5E5E5"))
        strokeSize = a.getDimensionPixelSize(StyleableRes.PhoneCode_strokeSize, dp(1f).toInt())
        val boxWidth = a.getDimensionPixelSize(StyleableRes.PhoneCode_tvWidth, dp(44f).toInt())
        val boxHeight = a.getDimensionPixelSize(StyleableRes.PhoneCode_tvHeight, dp(44f).toInt())
        val isNumber = a.getBoolean(StyleableRes.PhoneCode_isNumber, true)
        val isBold = a.getBoolean(StyleableRes.PhoneCode_isBold, false)
        a.recycle()

        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        for (i in 0 until codeLength) {
            val box = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                if (isBold) typeface = Typeface.DEFAULT_BOLD
            }
            val lp = LinearLayout.LayoutParams(boxWidth, boxHeight)
            // The margin goes only between boxes. With the defaults the row is 6×44 + 5×8 = 304dp
            // wide.
            if (i > 0) lp.leftMargin = codeMargin
            row.addView(box, lp)
            boxes.add(box)
        }
        // The row is added before the EditText, so the EditText sits on top in the FrameLayout and
        // receives the touches.
        addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        input = EditText(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
            // The typed text is invisible, so the characters show only through the boxes.
            setTextColor(Color.TRANSPARENT)
            isCursorVisible = false
            // Pasted text longer than codeLength is cut to codeLength.
            filters = arrayOf(InputFilter.LengthFilter(codeLength))
            inputType = if (isNumber) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val code = s?.toString() ?: ""
                    showCode(code)
                    listener?.onSmsCodeInputting(code)
                    // This fires on each change that leaves the text at full length, so deleting
                    // and retyping the last digit reports the code again.
                    if (code.length == codeLength) {
                        listener?.onSmsCodeComplete(code)
                    }
                }
            })
        }
        addView(input, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The first paint shows the borders before any input, with the first box in the focus
        // colour.
        showCode("")
    }

    fun setOnVCodeCompleteListener(listener: SmsCodeListener) {
        this.listener = listener
    }

    private fun showCode(code: String) {
        boxes.forEachIndexed { i, box ->
            box.text = if (i < code.length) code[i].toString() else ""
            box.background = GradientDrawable().apply {
                // Each box gets a new drawable on every change. The corner radius is four strokes:
                // a 1dp stroke at density 3 gives 3px and 12px corners.
                cornerRadius = strokeSize * 4f
                // The focused box is the next one to fill, capped at the last box. "12" marks the
                // third box; a full "123456" keeps the sixth box marked.
                setStroke(strokeSize, if (i == code.length.coerceAtMost(codeLength - 1)) focusStrokeColor else normalStrokeColor)
            }
        }
    }
}
