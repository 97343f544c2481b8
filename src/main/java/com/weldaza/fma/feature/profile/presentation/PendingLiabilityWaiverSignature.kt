/*
 * Declares PendingLiabilityWaiverSignature, a class with no members or constructor parameters.
 */
package com.weldaza.fma.feature.profile.presentation

class PendingLiabilityWaiverSignature
