package app.backup;

import util.collections.ListUtils;

import common.NoValue;

import tasks.db.TaskNamesDao;
import tasks.db.TasksDao;

import definitions.Definition;
import definitions.DefinitionBinding;
import definitions.DefinitionKind;

import dsl.ModuleDsl;

import factories.FactoryProvider;

import functions.BinaryFunction;
import functions.UnaryFunction;

import java.util.List;

import modules.DependencyModule;

import parameters.ParameterHolder;

import qualifiers.ScopeQualifier;

import registry.ScopeRegistrySupport;

import scopes.InjectionScope;

import support.ClassReferences;
import app.support.kotlin.KotlinIntrinsics;
import support.LambdaBase;

/**
 * Holds the dependency module that makes BackupManager available. getModule returns this one
 * instance, built once when the class loads.
 */
public abstract class AppModule {
    // Default-argument call: mask 1 leaves the first parameter at its default
    private static final DependencyModule appModule = ModuleDsl.buildModule(false, ModuleDefinition.INSTANCE, 1, null);

    /**
     * Setup function run against the module being built. install adds the definitions.
     */
    static final class ModuleDefinition extends LambdaBase implements UnaryFunction {
        public static final ModuleDefinition INSTANCE = new ModuleDefinition();

        ModuleDefinition() {
            // The 1 matches the single argument invoke takes.
            super(1);
        }

        /**
         * Creates a new BackupManager on each call. It fetches TasksDao and TaskNamesDao from the
         * requesting scope with no qualifier and no parameters.
         */
        static final class RepositoryFactory extends LambdaBase implements BinaryFunction {
            public static final RepositoryFactory INSTANCE = new RepositoryFactory();

            RepositoryFactory() {
                // The 2 matches the two arguments invoke takes.
                super(2);
            }


            public final BackupManager create(InjectionScope factory, ParameterHolder parametersHolder) {
                KotlinIntrinsics.requireParameterNotNull(factory, "$this$factory");
                KotlinIntrinsics.requireParameterNotNull(parametersHolder, "it");
                return new BackupManager(
                        (TasksDao) factory.getInstance(ClassReferences.kotlinClass(TasksDao.class), null, null),
                        (TaskNamesDao) factory.getInstance(ClassReferences.kotlinClass(TaskNamesDao.class), null, null)
                );
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return create((InjectionScope) o, (ParameterHolder) o1);
            }
        }

        public final void install(DependencyModule module) {
            KotlinIntrinsics.requireParameterNotNull(module, "$this$module");

            // Register a factory for BackupManager
            RepositoryFactory factory = RepositoryFactory.INSTANCE;
            // Registered at the root qualifier as a factory, with no extra bound types.
            ScopeQualifier scope = ScopeRegistrySupport.Companion.rootQualifier();
            DefinitionKind kind = DefinitionKind.Factory;
            List boundTypes = ListUtils.emptyList();
            Definition definition = new Definition(scope,
                    ClassReferences.kotlinClass(BackupManager.class),
                    null,
                    factory,
                    kind,
                    boundTypes);
            FactoryProvider bindingDefinition = new FactoryProvider(definition);
            module.register(bindingDefinition);


            new DefinitionBinding(module, bindingDefinition);
        }

        @Override
        public Object invoke(Object o) {
            install((DependencyModule) o);
            // Setup has no result, so invoke returns NoValue.INSTANCE.
            return NoValue.INSTANCE;
        }

    }

    public static final DependencyModule getModule() {
        return appModule;
    }
}
