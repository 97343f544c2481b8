/*
 * Declares a record query type with no fields or members.
 */
package param

class RecordQuery
