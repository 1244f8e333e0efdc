/*
 * Runs once per process before any activity. It enables vector drawables from resources for
 * AppCompat, starts Koin with the application as Android context and five modules, then reads the
 * logging and theme settings and applies them. startKoin must come first, because the
 * SettingsChecker lookup goes through the started global Koin instance.
 */
package de.prisalia.melvelix;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.melvelix.ThemeModeSetter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.module.Module;

import settings.SettingsChecker;
import settings.SettingsModuleKt;

import storage.LoggingSetup;

import tasks.db.TaskModuleKt;

public final class MelveLixApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The setup block given to startKoin. The typed invoke registers this application as the
        // Android context, so definitions that need a Context can obtain one, and then loads the
        // modules. The Object overload is the one Koin calls, and it returns Unit.
        final class KoinSetup extends Lambda implements Function1 {
            public final void invoke(KoinApplication startKoin) {
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                KoinExtKt.androidContext(startKoin, MelveLixApplication.this);

                startKoin.modules(CollectionsKt.listOf(new Module[] { TaskModuleKt.getModule(), app.backup.AppModule.getModule(), app.reports.AppModules.getModule(), SettingsModuleKt.getModule(), app.melvelix.AppModule.getModule() }));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((KoinApplication) obj);
                return Unit.INSTANCE;
            }

            KoinSetup() {
                super(1);
            }
        }

        // Only one global Koin context can exist per process, so a second startKoin in the same
        // process would fail.
        DefaultContextExtKt.startKoin(new KoinSetup());

        // Resolve the settings from Koin and hand their value to the logging setup.
        SettingsChecker settingsChecker = (SettingsChecker) ComponentCallbackExtKt.getKoin(this).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsChecker.class), null, null);
        LoggingSetup.INSTANCE.configure(settingsChecker.getLoggingSetting());
        // The stored theme applies from the start, not only when it is changed in the settings.
        ThemeModeSetter.INSTANCE.applyTheme(settingsChecker.getThemeSetting());
    }
}
