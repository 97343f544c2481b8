/*
 * Streams a gym's members for an identity user and offers a non-suspending call that clears the
 * member cache.
 */
package app.repository

import com.weldaza.fma.feature.authentication.domain.IdentityUserId
import model.GymMember
import kotlinx.coroutines.flow.Flow

interface GymMemberRepository {

    fun observeGymMembers(gymId: Long, userId: IdentityUserId, source: RequestSource): Flow<List<GymMember>>

    fun clearGymMemberCache()
}
