package app.repository

import model.SubscriberInfo

interface SubscriberInfoRepository {
    /**
     * source defaults to null, so callers may omit it, and the result is never null.
     */
    suspend fun getSubscriberInfo(siteId: String, source: RequestSource? = null): SubscriberInfo
}
