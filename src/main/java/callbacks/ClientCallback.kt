/*
 * Callbacks that report either the end of a run or an error for one subscriber client.
 */
package callbacks

import com.weldaza.fma.core.domain.SubscriberClientId

interface ClientCallback {
    fun onFinished()
    fun onClientError(mboClient: SubscriberClientId, exception: Exception)
}
