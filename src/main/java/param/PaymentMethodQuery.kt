/*
 * Declares a payment-method query type with no fields or members.
 */
package param

class PaymentMethodQuery
