/*
 * Declares VisitCancelModel, a class with no members or constructor parameters.
 */
package com.mindbodyonline.domain.apiModels

class VisitCancelModel
