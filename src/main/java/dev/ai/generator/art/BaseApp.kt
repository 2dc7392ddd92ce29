/*
 * Application class that builds a component manager from ApplicationModule, resolves the
 * application component once on first onCreate, runs the platform onCreate, and then plants a
 * CrashlyticsLogger tree so that Timber calls reach it.
 */
package dev.ai.generator.art

import android.app.Application
import component.ApplicationComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.gradient.CrashlyticsLogger
import supplier.ApplicationModule
import timber.log.Timber

class BaseApp : Application(), GeneratedComponentManager<Any> {
    private val component: ApplicationComponentManager =
        ApplicationComponentManager(ApplicationModule(this))
    private var initialized = false
    override fun generatedComponent(): Any = component.generatedComponent()

    private fun injectDependencies() {
        if (!initialized) {
            initialized = true
            generatedComponent() as ApplicationComponent
        }
        // The platform onCreate runs here and not in onCreate, and it runs on every call, even
        // when initialized is already true.
        super.onCreate()
    }

    override fun onCreate() {
        injectDependencies()
        Timber.plant(CrashlyticsLogger())
    }
}
