/*
 * Holds the class type ids and the start and end date strings.
 */
package request

data class ClassesRequest(val classTypes: List<Long>, val startDate: String, val endDate: String)
