/*
 * Declares LogoutReason, a class with no members or constructor parameters.
 */
package com.weldaza.fma.feature.profile.domain.param

class LogoutReason
