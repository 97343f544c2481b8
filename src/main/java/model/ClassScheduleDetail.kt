/*
 * Declares a schedule-detail model type with no properties or members.
 */
package model

class ClassScheduleDetail
