package app.repository

import model.PaymentMethod
import param.PaymentMethodQuery
import kotlinx.coroutines.flow.Flow

interface PaymentMethodRepository {

    /**
     * The suspend and Flow forms take the same query, and source is required in both.
     */
    suspend fun findPaymentMethods(
        findPaymentMethodsParam: PaymentMethodQuery,
        source: RequestSource
    ): List<PaymentMethod>

    fun observePaymentMethods(
        findPaymentMethodsParam: PaymentMethodQuery,
        source: RequestSource
    ): Flow<List<PaymentMethod>>

    /**
     * Clear all payment methods.
     */
    suspend fun clearPaymentMethods()

    /**
     * Check if a payment method with the given unique ID is valid.
     *
     * @param uniqueId The unique ID of the payment method to check.
     * @return True if the payment method is valid, false otherwise.
     */
    suspend fun isPaymentMethodValid(
        uniqueId: String,
        siteId: Int
    ): Boolean
}
