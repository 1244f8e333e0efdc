/*
 * Builds the TaskCsvExporter singleton for ModuleDefinition when Koin first asks for it. The
 * creation method takes the Android context and the SettingsChecker from the resolving scope, so
 * both must be registered before the exporter is first requested. invoke is the generic Function2
 * entry that Koin calls, and it only casts its arguments.
 */
package app.melvelix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import settings.SettingsChecker;

final class TaskCsvExporterFactory extends Lambda implements Function2 {
    public static final TaskCsvExporterFactory INSTANCE = new TaskCsvExporterFactory();

    TaskCsvExporterFactory() {
        super(2);
    }

    public final TaskCsvExporter createTaskCsvExporter(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TaskCsvExporter(ModuleExtKt.androidContext(factory), (SettingsChecker) factory.get(Reflection.getOrCreateKotlinClass(SettingsChecker.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return createTaskCsvExporter((Scope) o, (ParametersHolder) o1);
    }
}
