/*
 * Declares a visit request type with no fields or members.
 */
package request

class VisitRequest
