/*
 * Declares a specialty query type with no fields or members.
 */
package param

class SpecialtyQuery
