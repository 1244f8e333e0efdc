/*
 * Koin module that provides one shared SettingsChecker, built on the application context.
 */
package settings

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val module = module {
    single { SettingsChecker(androidContext()) }
}
