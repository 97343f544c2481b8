package com.weldaza.fma.feature.book.classes.domain.interactor

import android.content.Context
import android.net.ConnectivityManager
import app.schedule.mapping.toClassSession
import com.weldaza.fma.core.data.remote.service.ClassesApi
import request.ClassesRequest
import result.ClassesResult
import java.io.IOException

class GetClasses(private val classesApi: ClassesApi, private val context: Context) {
    /**
     * The classes of the request's range from the server; with no active network the server is
     * not called. Any failure is an Error.
     */
    suspend fun getClasses(request: ClassesRequest): ClassesResult {
        if (context.getSystemService(ConnectivityManager::class.java)?.activeNetwork == null) {
            return ClassesResult.Error(IOException("No network when fetching classes"))
        }
        return try {
            ClassesResult.Success(classesApi.getClasses(request).map { it.toClassSession() })
        } catch (e: Exception) {
            ClassesResult.Error(e)
        }
    }
}
