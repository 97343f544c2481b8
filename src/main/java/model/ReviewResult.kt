/*
 * Declares a review-result model type with no properties or members.
 */
package model

class ReviewResult
