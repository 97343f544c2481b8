/*
 * Gets and sets a single nullable ConnectUserProfile; the setter accepts null.
 */
package app.repository

import model.ConnectUserProfile

interface ConnectProfileCache {

    fun setCachedConnectProfile(connectUserProfile: ConnectUserProfile?)

    fun getCachedConnectProfile(): ConnectUserProfile?
}
