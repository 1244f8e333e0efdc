/*
 * Builds a Koin module that registers one factory definition, for BackupManager. The static
 * appModule field is created once by handing ModuleDefinition to module(); Koin then invokes it
 * with the new Module. install adds a BeanDefinition whose factory, RepositoryFactory, pulls a
 * TaskDao and a TaskNameDao from the requesting scope and wraps them in a new BackupManager.
 * getModule returns that one shared Module.
 */
package app.backup;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import tasks.db.TaskNameDao;
import tasks.db.TaskDao;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.definition.Kind;

import org.koin.dsl.ModuleDSLKt;

import org.koin.core.instance.FactoryInstanceFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class AppModule {
    // Default-argument call: mask 1 leaves the first parameter at its default
    private static final Module appModule = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    /**
     * Stateless one-argument lambda; only INSTANCE is used, and invoke forwards its Module
     * argument to install.
     */
    static final class ModuleDefinition extends Lambda implements Function1 {
        public static final ModuleDefinition INSTANCE = new ModuleDefinition();

        ModuleDefinition() {
            super(1);
        }

        static final class RepositoryFactory extends Lambda implements Function2 {
            public static final RepositoryFactory INSTANCE = new RepositoryFactory();

            RepositoryFactory() {
                super(2);
            }


            /**
             * Both DAOs are fetched by type with no qualifier and no parameters, so each must be
             * resolvable from this scope.
             */
            public final BackupManager create(Scope factory, ParametersHolder parametersHolder) {
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new BackupManager(
                        (TaskDao) factory.get(Reflection.getOrCreateKotlinClass(TaskDao.class), null, null),
                        (TaskNameDao) factory.get(Reflection.getOrCreateKotlinClass(TaskNameDao.class), null, null)
                );
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((Scope) o, (ParametersHolder) o1);
            }
        }

        public final void install(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");

            // Register a factory for BackupManager
            RepositoryFactory factory = RepositoryFactory.INSTANCE;
            // The root-scope qualifier makes this a top-level definition rather than one tied to a
            // custom scope.
            Qualifier scope = ScopeRegistry.Companion.getRootScopeQualifier();
            Kind kind = Kind.Factory;
            // No secondary types are bound, so only a request for BackupManager itself reaches
            // this definition.
            List boundTypes = CollectionsKt.emptyList();
            BeanDefinition definition = new BeanDefinition(scope,
                    Reflection.getOrCreateKotlinClass(BackupManager.class),
                    null,
                    factory,
                    kind,
                    boundTypes);
            // Kind.Factory with FactoryInstanceFactory means every resolution runs
            // RepositoryFactory again and yields a fresh BackupManager.
            FactoryInstanceFactory bindingDefinition = new FactoryInstanceFactory(definition);
            // Indexing by primary type is what lets a lookup by BackupManager's class find this
            // factory.
            module.indexPrimaryType(bindingDefinition);


            new KoinDefinition(module, bindingDefinition);
        }

        @Override
        public Object invoke(Object o) {
            install((Module) o);
            return Unit.INSTANCE;
        }

    }

    public static final Module getModule() {
        return appModule;
    }
}
