/*
 * Registers two singletons in a Koin module: a TaskCleaner built by TaskSeederFactory and a
 * TaskCsvExporter built by TaskCsvExporterFactory. AppModule passes this lambda to the module
 * builder, which calls invoke with the new module, and invoke forwards to configure. Each
 * registration builds a bean definition in the root scope, wraps it in a single-instance factory
 * and indexes it under its class. The first lookup of that class then creates the object, and
 * later lookups reuse it.
 */
package app.melvelix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    public final void configure(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        TaskSeederFactory anonymousClass1 = TaskSeederFactory.INSTANCE;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        // Both registrations below share the root-scope qualifier and the Singleton kind; only the
        // bean class and the factory lambda differ.
        Kind kind = Kind.Singleton;

        {
            StringQualifier rootQualifier = registry.getRootScopeQualifier();
            List secondaryTypes = CollectionsKt.emptyList();
            // The null qualifier and the empty secondary-type list mean the bean has no name and
            // can be found only by its own class.
            BeanDefinition beanDefinition = new BeanDefinition(
                    rootQualifier,
                    Reflection.getOrCreateKotlinClass(TaskCleaner.class),
                    null,
                    anonymousClass1,
                    kind,
                    secondaryTypes
            );
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            // Indexing under the primary type is what lets a lookup of TaskCleaner reach this
            // factory; without it the definition would be built but never found.
            module.indexPrimaryType(factory);
            // Only when createdAtStart is set is the factory also prepared for creation at start.
            if (module.get_createdAtStart()) module.prepareForCreationAtStart(factory);
            new KoinDefinition(module, factory);
        }

        TaskCsvExporterFactory anonymousClass2 = TaskCsvExporterFactory.INSTANCE;

        {
            StringQualifier rootQualifier = registry.getRootScopeQualifier();
            List secondaryTypes = CollectionsKt.emptyList();
            BeanDefinition beanDefinition = new BeanDefinition(
                    rootQualifier,
                    Reflection.getOrCreateKotlinClass(TaskCsvExporter.class),
                    null,
                    anonymousClass2,
                    kind,
                    secondaryTypes
            );
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            module.indexPrimaryType(factory);
            if (module.get_createdAtStart()) module.prepareForCreationAtStart(factory);
            new KoinDefinition(module, factory);
        }
    }

    @Override
    public Object invoke(Object o) {
        // The module builder calls through the generic Function1 interface, so the cast and the
        // Unit return adapt that call to configure.
        configure((Module) o);
        return Unit.INSTANCE;
    }
}
