/*
 * Declares Connect sign-in and sign-up URIs, running a Connect action as a Flow, clearing the
 * session, and loading a user profile by identity id as a stream or a suspending call.
 */
package app.repository

import android.net.Uri
import com.weldaza.fma.feature.authentication.domain.IdentityUserId
import request.ConnectParams
import model.ConnectUserProfile
import kotlinx.coroutines.flow.Flow

interface ConnectRepository {

    fun getConnectSignInUri(): Uri?

    fun getConnectSignUpUri(): Uri?

    fun performConnectAction(params: ConnectParams): Flow<Unit>

    suspend fun clearConnectSession()

    /**
     * source is required here, but it defaults to null in the suspending variant below.
     */
    fun getConnectUserProfile(
        identityUserId: IdentityUserId,
        source: RequestSource
    ): Flow<ConnectUserProfile?>

    suspend fun getConnectUserProfileSuspend(
        identityUserId: IdentityUserId,
        source: RequestSource? = null
    ): ConnectUserProfile?
}
