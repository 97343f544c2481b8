package com.weldaza.fma

import com.mindbodyonline.domain.apiModels.ClassTypeResponse
import com.weldaza.fma.model.Location
import model.StaffMember
import java.time.LocalDate

/** A timed, open class as the server sends it; tests copy it with the fields they vary. */
fun classResponse(date: LocalDate, name: String = "Hatha", start: String? = "09:00:00", end: String? = "10:00:00") =
    ClassTypeResponse(
        id = 1, programId = 2, classTypeId = 3, classDescriptionId = 4,
        name = name, description = null, capacity = 10, numberRegistered = 4,
        location = Location(5, "Studio", "Europe/Paris"),
        staff = StaffMember(7, "Asha", "Rao", null), substitute = false, room = null,
        status = ClassTypeResponse.Status(8), prerequisiteNotes = null, contentFormats = null,
        visits = null, dateString = date.toString(), startTimeString = start, endTimeString = end,
        waitlistID = null, waitlistPosition = null
    )
