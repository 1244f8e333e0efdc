package de.prisalia.melvelix;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import app.melvelix.TaskCsvExporter;

/**
 * Nothing is looked up at construction; the callbacks only need a Koin scope by the time invoke
 * runs.
 */
public final class TaskCsvExporterProvider extends Lambda implements Function0 {

    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;
    public TaskCsvExporterProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Same lookup as for the task repository but for the exporter; qualifier and parameters are
        // passed through unchanged, and MainActivity passes null for both.
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(TaskCsvExporter.class), qualifier, parameters);
    }
}
