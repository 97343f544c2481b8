/*
 * Loads a gym's class schedule for a booking screen and keeps it as a per-day map. fetchClasses
 * posts Loading, asks GetClasses for a date range, groups the returned classes by calendar day and
 * merges them into classesByDate, then posts Loaded or Error on state. The map outlives each
 * fetch: a fetch rewrites only the days inside its own range. At creation, the gym settings decide
 * whether staff names and spots left are shown. errorShown resets state once the view has shown an
 * error.
 */
package com.weldaza.fma.feature.book.classes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldaza.fma.feature.book.classes.domain.interactor.GetClasses
import com.weldaza.fma.feature.profile.domain.interactor.GetGymSettings
import com.weldaza.fma.util.firstDayOfWeek
import com.weldaza.fma.util.lastDayOfWeek
import com.weldaza.fma.util.toCurrentTime
import com.weldaza.fma.util.toMidnight
import com.weldaza.fma.util.toStartOfDay
import dateformat.isoDateTimeFormatter
import model.ScheduleTime
import model.ClassDetails
import request.ClassesRequest
import result.ClassesResult
import result.ClassesUiState
import java.time.LocalDate
import kotlinx.coroutines.launch

class BookClassesViewModel(
    private val getClasses: GetClasses,
    private val getGymSettings: GetGymSettings
) : ViewModel() {

    /**
     * A null value means there is nothing to show, either before the first fetch or after
     * errorShown.
     */
    private val mutableState: MutableLiveData<ClassesUiState?> = MutableLiveData()
    val state: LiveData<ClassesUiState?> = mutableState

    /**
     * A null list marks a day inside a fetched range that had no classes. A missing key means no
     * fetch has covered that day yet.
     */
    private val mutableClassesByDate: MutableMap<LocalDate, List<ClassDetails>?> = mutableMapOf()
    val classesByDate: Map<LocalDate, List<ClassDetails>?>
        get() = mutableClassesByDate

    private val mutableShowStaffName = MutableLiveData(false)
    val showStaffName: LiveData<Boolean?> = mutableShowStaffName

    private val mutableShowSpotsLeft = MutableLiveData(false)
    val showSpotsLeft: LiveData<Boolean?> = mutableShowSpotsLeft

    init {
        viewModelScope.launch {
            val settings = getGymSettings.getGymSettings()
            mutableShowStaffName.postValue(settings.showStaffName)
        }

        viewModelScope.launch {
            val settings = getGymSettings.getGymSettings()
            mutableShowSpotsLeft.postValue(settings.showSpotsLeft)
        }
    }

    /** Clears a shown error, so that a new view observing [state] does not show it again. */
    fun errorShown() {
        mutableState.value = null
    }

    /**
     * Because the loop is do-while, startDate is written even when it falls after endDate.
     */
    private fun addEmptyDaysInRange(startDate: LocalDate, endDate: LocalDate) {
        var date = startDate
        do {
            // Days already holding a list from this fetch keep it.
            if (mutableClassesByDate.containsKey(date).not()) {
                mutableClassesByDate[date] = null
            }
            date = date.plusDays(1)
        } while (date <= endDate)
        mutableClassesByDate.toSortedMap()
    }

    private fun mergeClassList(newClassList: Map<LocalDate, List<ClassDetails>>) {
        newClassList.forEach { entry ->
            if (mutableClassesByDate.containsKey(entry.key)) {
                // The newest fetch wins per day.
                mutableClassesByDate.replace(entry.key, entry.value)
            } else {
                mutableClassesByDate[entry.key] = entry.value
            }
        }
    }

    fun fetchClasses(selectedDate: LocalDate?) {
        mutableState.postValue(ClassesUiState.Loading)

        // A null selectedDate never equals today, so it takes the else branch and fetches from
        // today through lastDayOfWeek of today.
        val useCurrentTime = selectedDate == LocalDate.now()
        val date: LocalDate
        val endDate: LocalDate
        if (useCurrentTime) {
            date = selectedDate ?: LocalDate.now()
            // When today is selected, the range runs through the end of the following week
            endDate = date.lastDayOfWeek().plusDays(1).lastDayOfWeek()
        } else {
            // Any other day widens to its whole week, so selecting a mid-week day fetches from
            // that week's first day to its last day.
            date = selectedDate?.firstDayOfWeek() ?: LocalDate.now()
            endDate = date.lastDayOfWeek()
        }
        viewModelScope.launch {
            val result = getClasses.getClasses(
                ClassesRequest(
                    classTypes = listOf(),
                    startDate = if (useCurrentTime) date.toCurrentTime().format(isoDateTimeFormatter)
                    else date.toStartOfDay().format(isoDateTimeFormatter),
                    endDate = endDate.toMidnight().format(isoDateTimeFormatter)
                )
            )
            when (result) {
                is ClassesResult.Success -> {
                    // Timed classes group under the date of their start and AllDay classes under
                    // their date. getOrPut creates a day's list when its first class arrives.
                    val classesByDate = mutableMapOf<LocalDate, MutableList<ClassDetails>>()
                    result.classes.forEach {
                        val classDate = when (val classDateTime = it.scheduleTime) {
                            is ScheduleTime.Timed -> classDateTime.start.toLocalDate()
                            is ScheduleTime.AllDay -> classDateTime.date
                        }
                        classesByDate.getOrPut(classDate, { mutableListOf() }).add(it)
                    }
                    // Days of the fetched range start empty, so a day with no classes left
                    // drops its earlier list.
                    mutableClassesByDate.keys.removeAll { it in date..endDate }
                    // Merging runs before empty days are added, so addEmptyDaysInRange only gives
                    // null to days that got no classes.
                    mergeClassList(classesByDate)
                    addEmptyDaysInRange(date, endDate)
                    // Loaded is posted after the map is updated, so an observer reading
                    // classesByDate on Loaded sees the new days.
                    mutableState.postValue(ClassesUiState.Loaded)
                }

                is ClassesResult.Error -> {
                    // On error, classesByDate keeps whatever earlier fetches stored.
                    mutableState.postValue(ClassesUiState.Error(result.throwable))
                }
            }
        }
    }
}
