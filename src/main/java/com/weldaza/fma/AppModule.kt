/*
 * Wires the app's dependencies for Koin. One Retrofit instance is built from the server_base_url
 * string resource with Gson conversion, and each API interface is created from it once. The cache
 * DAO and repository are singletons, so every consumer shares the same cached tabs. The
 * interactors are built anew on each injection, and Koin resolves each get() by the constructor
 * parameter's type.
 */
package com.weldaza.fma

import app.repository.ListingRepository
import com.weldaza.fma.core.data.SubscriberTabRepositoryImpl
import com.weldaza.fma.core.data.cache.SubscriberTabCacheDao
import com.weldaza.fma.core.data.remote.service.ClassesApi
import com.weldaza.fma.core.data.remote.service.GymSettingsApi
import com.weldaza.fma.core.data.remote.service.SubscriberTabsApi
import com.weldaza.fma.feature.book.classes.BookClassesViewModel
import com.weldaza.fma.feature.book.classes.domain.interactor.GetClasses
import com.weldaza.fma.feature.common.composables.CalendarViewModel
import com.weldaza.fma.feature.profile.domain.interactor.GetGymSettings
import com.weldaza.suryayogaacademy.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val appModule = module {
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.server_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(SubscriberTabsApi::class.java) }
    single { get<Retrofit>().create(ClassesApi::class.java) }
    single { get<Retrofit>().create(GymSettingsApi::class.java) }
    single { SubscriberTabCacheDao() }
    // This is bound to the ListingRepository interface, so callers must ask for that type, not the
    // implementation.
    single<ListingRepository> { SubscriberTabRepositoryImpl(get(), get()) }
    factory { GetClasses(get(), androidContext()) }
    factory { GetGymSettings(get()) }
    viewModel { BookClassesViewModel(get(), get()) }
    viewModel { CalendarViewModel() }
}
