/*
 * Retrofit service that posts a ClassesRequest body to the classes endpoint and gets back the list
 * of classes.
 */
package com.weldaza.fma.core.data.remote.service

import com.mindbodyonline.domain.apiModels.ClassTypeResponse
import request.ClassesRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface ClassesApi {
    @POST("classes")
    suspend fun getClasses(@Body request: ClassesRequest): List<ClassTypeResponse>
}
