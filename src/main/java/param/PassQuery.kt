/*
 * Declares a pass query type with no fields or members.
 */
package param

class PassQuery
