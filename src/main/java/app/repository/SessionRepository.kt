/*
 * Exposes the session as a Flow of nullable SessionState, ends it with a logout reason and source,
 * and stores an AccessToken.
 */
package app.repository

import com.weldaza.fma.feature.profile.domain.param.LogoutReason
import com.mindbodyonline.android.auth.okhttp.domain.model.AccessToken
import model.SessionState
import kotlinx.coroutines.flow.Flow

interface SessionRepository {

    fun observeSession(): Flow<SessionState?>

    fun logout(
        logoutReason: LogoutReason,
        source: SessionState.LogoutSource
    )

    /**
     * Save the access token to the session repository.
     */
    fun saveAccessToken(token: AccessToken)
}
