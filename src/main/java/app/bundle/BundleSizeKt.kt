/*
 * Wraps the Bundle calls that store a nullable Size or SizeF under a key.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF

public fun putSize(bundle: Bundle, key: String, size: Size?): Unit = bundle.putSize(key, size)

public fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?): Unit = bundle.putSizeF(key, sizeF)
