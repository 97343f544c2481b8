/*
 * Callback that reports either success or the exception of a failed operation.
 */
package callbacks

interface ErrorCallback {
    fun onSuccess()
    fun onError(exception: Exception)
}
