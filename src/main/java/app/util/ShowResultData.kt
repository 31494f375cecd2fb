package app.util

import app.ui.Invoker0

/**
 * Runs [onOk] when the picker result [ok] is true, else [onCancel].
 */
fun showResultData(ok: Boolean, onOk: Invoker0<Unit>, onCancel: () -> Unit) {
    if (ok) onOk() else onCancel()
}
