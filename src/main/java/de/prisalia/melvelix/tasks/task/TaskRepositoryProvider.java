/*
 * Supplies a TaskRepository on demand as a no-argument Kotlin function, for use as a lazy
 * initializer. invoke finds the Koin scope tied to the given component and asks it for a
 * TaskRepository using the stored qualifier and parameters.
 */
package de.prisalia.melvelix.tasks.task;

import android.content.ComponentCallbacks;

import tasks.db.TaskRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

public final class TaskRepositoryProvider extends Lambda implements Function0 {
    /*package*/ final ComponentCallbacks callbacks;
    /*package*/ final Qualifier qualifier;
    /*package*/ final Function0 parameters;

    public TaskRepositoryProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Resolves on every call; the caller's lazy holder keeps only the first result.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(TaskRepository.class), this.qualifier, this.parameters);
    }
}
