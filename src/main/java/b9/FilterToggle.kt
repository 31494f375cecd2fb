package b9

import android.widget.TextView

/**
 * Makes a filter bar button a toggle: each tap flips its selected state and passes the button and
 * the new state (true = filter added, false = cancelled) to [listener].
 */
fun TextView.addAndCancelFilter(listener: (TextView, Boolean) -> Unit) {
    setOnClickListener {
        isSelected = !isSelected
        listener(this, isSelected)
    }
}
