package app.melvelix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import util.collections.k_2;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Registers TaskCleaner and TaskCsvExporter, each with the root qualifier and no secondary
     * types.
     */
    public final void configure(e4.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        TaskSeederFactory anonymousClass1 = TaskSeederFactory.INSTANCE;
        h4.c_2.a_2 registry = h4.c_2.e;
        // Both definitions use this kind, so each class gets one shared instance in the container.
        z3.d_2 kind = z3.d_2.Singleton;

        {
            g4.c_2 rootQualifier = registry.a();
            List secondaryTypes = k_2.b();
            z3.a_2 beanDefinition = new z3.a_2(
                    rootQualifier,
                    Reflection.getOrCreateKotlinClass(TaskCleaner.class),
                    null,
                    anonymousClass1,
                    kind,
                    secondaryTypes
            );
            c4.d_2 factory = new c4.d_2(beanDefinition);
            $this$module.f(factory);
            // Only when e() is true is the factory also passed to g().
            if ($this$module.e()) $this$module.g(factory);
            new z3.e_2($this$module, factory);
        }

        TaskCsvExporterFactory anonymousClass2 = TaskCsvExporterFactory.INSTANCE;

        {
            g4.c_2 rootQualifier = registry.a();
            List secondaryTypes = k_2.b();
            z3.a_2 beanDefinition = new z3.a_2(
                    rootQualifier,
                    Reflection.getOrCreateKotlinClass(TaskCsvExporter.class),
                    null,
                    anonymousClass2,
                    kind,
                    secondaryTypes
            );
            c4.d_2 factory = new c4.d_2(beanDefinition);
            $this$module.f(factory);
            if ($this$module.e()) $this$module.g(factory);
            new z3.e_2($this$module, factory);
        }
    }

    /**
     * Applies configure to the module and returns Unit, as Function1 requires.
     */
    @Override
    public Object invoke(Object o) {
        configure((e4.a_2) o);
        return Unit.INSTANCE;
    }
}
