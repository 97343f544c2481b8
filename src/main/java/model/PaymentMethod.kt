/*
 * Declares a payment-method model type with no properties or members.
 */
package model

class PaymentMethod
