/*
 * Declares FamilyAccount, a class with no members or constructor parameters.
 */
package com.weldaza.fma.feature.familyaccounts.domain

class FamilyAccount
