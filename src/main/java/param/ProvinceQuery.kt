/*
 * Declares a province query type with no fields or members.
 */
package param

class ProvinceQuery
