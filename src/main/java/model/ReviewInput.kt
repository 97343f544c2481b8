/*
 * Declares a review-input model type with no properties or members.
 */
package model

class ReviewInput
