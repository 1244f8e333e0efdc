package de.prisalia.melvelix.tasks.names;

import android.content.ComponentCallbacks;

import tasks.db.TaskRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the TaskRepository for this activity's lazy field; invoke runs only when the lazy value
 * is first read.
 */
public final class TaskNameRepositoryProvider extends Lambda implements Function0 {
    /*package*/ final ComponentCallbacks callbacks;
    /*package*/ final g4.a_2 qualifier;
    /*package*/ final Function0 parameters;

    public TaskNameRepositoryProvider(ComponentCallbacks componentCallbacks, g4.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Resolves the repository by its Kotlin class together with the stored qualifier and
        // parameters.
        return u3.a_2.a(this.callbacks).e(Reflection.getOrCreateKotlinClass(TaskRepository.class), this.qualifier, this.parameters);
    }
}
