package de.prisalia.melvelix;

import androidx.appcompat.app.g_2;

import core.CoreModuleKt;

import g0.b_2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import report.ReportModuleKt;

import settings.SettingsChecker;
import settings.SettingsModuleKt;

import storage.LoggingSetup;
import storage.StorageModuleKt;

import tasks.db.TaskModuleKt;

import v3.a_2;

public final class MelveLixApplication extends b_2 {

    @Override
    public void onCreate() {
        super.onCreate();

        g_2.K(true);

        final class _a extends Lambda implements Function1 {
            public final void invoke(x3.b_2 startKoin) {
                Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
                a_2.a(startKoin, MelveLixApplication.this);

                // All five modules are loaded together, so any of their definitions can be
                // resolved once startKoin returns.
                startKoin.d(CollectionsKt.listOf(new e4.a_2[] { TaskModuleKt.getModule(), CoreModuleKt.getModule(), ReportModuleKt.getModule(), SettingsModuleKt.getModule(), StorageModuleKt.getModule() }));
            }

            @Override
            public Object invoke(Object obj) {
                invoke((x3.b_2) obj);
                return Unit.INSTANCE;
            }

            _a() {
                super(1);
            }
        }

        // Koin must be started before the settings lookup below, or that resolution has no
        // definitions to use.
        y3.a_2.a(new _a());

        // Resolve the settings from Koin and hand their value to the logging setup.
        SettingsChecker settingsChecker = (SettingsChecker) u3.b_2.a(this).d().c().e(Reflection.getOrCreateKotlinClass(SettingsChecker.class), null, null);
        // Logging is configured only after Koin is up and before any activity runs, so early log
        // calls already use the stored setting.
        LoggingSetup.INSTANCE.configure(settingsChecker.getLoggingSetting());
    }
}
