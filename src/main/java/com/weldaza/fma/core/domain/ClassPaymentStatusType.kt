/*
 * Declares ClassPaymentStatusType, a class with no members or constructor parameters.
 */
package com.weldaza.fma.core.domain

class ClassPaymentStatusType
