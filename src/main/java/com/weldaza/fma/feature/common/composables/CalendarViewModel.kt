/*
 * Holds calendar state in a ViewModel: the selected date as LiveData, starting at today; seven day
 * markers as Compose state, all false at first; and a list position that is null until set. Each
 * setter replaces one value, and callers must keep the three consistent.
 */
package com.weldaza.fma.feature.common.composables

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.time.LocalDate

/**
 * The calendar's selected day (today at start) and the markers of that day's week, one a day.
 */
class CalendarViewModel : ViewModel() {
    private val mutableSelectedDate = MutableLiveData<LocalDate?>(LocalDate.now())
    val selectedDate: LiveData<LocalDate?> = mutableSelectedDate

    /**
     * Seven entries, one per day of the selected week, matching how HorizontaCalendarView reads
     * markers by position % 7.
     */
    private val mutableMarkers = mutableStateOf(List(7) { false })
    val markers: State<List<Boolean>> = mutableMarkers

    var selectedPosition: Int? = null
        private set

    fun updateMarkers(markers: List<Boolean>) {
        mutableMarkers.value = markers
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun selectDate(date: LocalDate) {
        mutableSelectedDate.value = date
    }
}
