/*
 * Starts Koin when the process starts and registers LoginViewModel with the private "logins"
 * preferences file and a SavedStateHandle that Koin resolves through get().
 */
package com.alletec.player

import android.app.Application
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import viewmodels.LoginViewModel

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // startKoin fails if Koin is already running, which is why the tests stop it after each
        // run.
        startKoin {
            modules(module { viewModel { LoginViewModel(getSharedPreferences("logins", MODE_PRIVATE), get()) } })
        }
    }
}
