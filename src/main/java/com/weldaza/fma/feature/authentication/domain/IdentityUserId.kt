/*
 * Declares IdentityUserId, a class with no members or constructor parameters.
 */
package com.weldaza.fma.feature.authentication.domain

class IdentityUserId
