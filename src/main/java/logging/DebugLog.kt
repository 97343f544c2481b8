/*
 * Writes a debug-level message to the Android log under the caller's tag.
 */
package logging

import android.util.Log

object DebugLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
