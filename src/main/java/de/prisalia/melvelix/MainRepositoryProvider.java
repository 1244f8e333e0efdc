/*
 * Koin lookup behind MainActivity's lazy repository field: invoke asks the Koin scope of the given
 * component for a TaskRepository and passes qualifier and parameters through unchanged
 * (MainActivity passes null for both). Each invoke does a new lookup, and the Lazy wrapper keeps
 * the first result.
 */
package de.prisalia.melvelix;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.qualifier.Qualifier;

import tasks.db.TaskRepository;

public final class MainRepositoryProvider extends Lambda implements Function0 {

    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;
    public MainRepositoryProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters);
    }
}
