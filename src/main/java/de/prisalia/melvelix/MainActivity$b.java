package de.prisalia.melvelix;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tasks.db.TaskRepository;

public final class MainActivity$b extends Lambda implements Function0 {

    final ComponentCallbacks callbacks;
    final g4.a_2 qualifier;
    final Function0 parameters;
    public MainActivity$b(ComponentCallbacks callbacks, g4.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Looks up a TaskRepository in Koin through the given callbacks each time it runs;
        // MainActivity wraps it in a lazy so this happens once.
        return u3.a_2.a(componentCallbacks).e(Reflection.getOrCreateKotlinClass(TaskRepository.class), qualifier, parameters);
    }
}
