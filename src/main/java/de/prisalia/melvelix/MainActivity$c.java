package de.prisalia.melvelix;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import storage.ReportStore;

public final class MainActivity$c extends Lambda implements Function0 {

    final ComponentCallbacks callbacks;
    final g4.a_2 qualifier;
    final Function0 parameters;
    public MainActivity$c(ComponentCallbacks callbacks, g4.a_2 qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Same lookup as for the task repository but for ReportStore; qualifier and parameters are
        // passed through unchanged, and MainActivity passes null for both.
        return u3.a_2.a(componentCallbacks).e(Reflection.getOrCreateKotlinClass(ReportStore.class), qualifier, parameters);
    }
}
