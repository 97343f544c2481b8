package com.weldaza.fma.feature.book.classes.domain.interactor

import app.schedule.mapping.toClassSession
import com.weldaza.fma.core.data.remote.service.ClassesApi
import request.ClassesRequest
import result.ClassesResult

class GetClasses(private val classesApi: ClassesApi) {
    /**
     * The classes of the request's range from the server; any failure is an Error.
     */
    suspend fun getClasses(request: ClassesRequest): ClassesResult =
        try {
            ClassesResult.Success(classesApi.getClasses(request).map { it.toClassSession() })
        } catch (e: Exception) {
            ClassesResult.Error(e)
        }
}
