package com.weldaza.fma

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * AndroidJUnit4's delegate (chosen with -Dandroid.junit.runner in pom.xml). time4j finds its
 * resources through its code source, which is null inside Robolectric's sandbox: load it from the
 * normal class path instead.
 */
class FMATestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("net.time4j.")
            .build()
}
