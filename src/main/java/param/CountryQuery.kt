/*
 * Declares a country query type with no fields or members.
 */
package param

class CountryQuery
