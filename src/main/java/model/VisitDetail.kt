/*
 * Declares a visit-detail model type with no properties or members.
 */
package model

class VisitDetail
