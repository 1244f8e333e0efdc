package app.melvelix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.tasks.fragment.SettingsChecker;

final class TaskCsvExporterFactory extends Lambda implements Function2 {
    public static final TaskCsvExporterFactory INSTANCE = new TaskCsvExporterFactory();

    TaskCsvExporterFactory() {
        super(2);
    }

    /**
     * Creates the TaskCsvExporter bean from the context and the SettingsChecker resolved from the
     * container.
     */
    public final TaskCsvExporter createTaskCsvExporter(i4.a_2 factory, f4.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TaskCsvExporter(v3.b_2.a(factory), (SettingsChecker) factory.e(Reflection.getOrCreateKotlinClass(SettingsChecker.class), null, null));
    }

    /**
     * Casts the untyped arguments and delegates to createTaskCsvExporter.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        return createTaskCsvExporter((i4.a_2) o, (f4.a_2) o1);
    }
}
