/*
 * Lists review ids for a site location and submits a review with the reviewer's name, email and
 * ids, returning a ReviewResult.
 */
package app.repository

import model.ReviewInput
import model.ReviewResult

interface ReviewSource {
    suspend fun getReviewIds(siteId: Long, locationId: Int): List<Long>

    suspend fun submitReview(
        siteId: Long,
        locationId: Int,
        ownerId: Int,
        userId: String,
        firstName: String,
        lastName: String,
        email: String,
        review: ReviewInput
    ): ReviewResult
}
