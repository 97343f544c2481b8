/*
 * Declares ClientCreditCard, a class with no members or constructor parameters.
 */
package com.weldaza.fma.model

class ClientCreditCard
