package com.weldaza.fma

import android.app.Application
import net.time4j.android.ApplicationStarter
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/** Declared in AndroidManifest.xml; open so that tests can add Robolectric lifecycle hooks. */
open class FMAApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ApplicationStarter.initialize(this, false)
        startKoin {
            androidContext(this@FMAApplication)
            modules(appModule)
        }
    }
}
