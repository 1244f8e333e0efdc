/*
 * Fills a Koin module with four factory definitions: the database helper, the task DAO, the
 * task-name DAO and the repository. Each block builds a BeanDefinition from the root scope
 * qualifier, the type's Kotlin class, no qualifier, its factory lambda, the Factory kind and no
 * secondary types, then wraps it and indexes it under that class. Resolution happens only when an
 * instance is requested, so the order of the blocks does not matter. A repository request calls
 * its factory, which requests both DAOs, and each DAO requests its own new helper.
 */
package tasks.db;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Registers the helper, the two DAOs and the repository in the root scope. Each is wrapped in a
 * FactoryInstanceFactory, as the kind says, so every resolution builds new instances.
 */
final class TaskModuleDefinition extends Lambda implements Function1 {
    public static final TaskModuleDefinition INSTANCE = new TaskModuleDefinition();

    TaskModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        DatabaseHelperFactory databaseHelperFactory = DatabaseHelperFactory.INSTANCE;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        Qualifier rootQualifier = companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        List emptyList = CollectionsKt.emptyList();
        // With no qualifier and no secondary types, this definition is found only by asking for
        // exactly TaskDatabaseHelper.
        BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(TaskDatabaseHelper.class), null, databaseHelperFactory, kind, emptyList);
        FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
        // Indexing files the factory under its primary type key, which is the key the scope.get
        // calls in the other factories look up.
        module.indexPrimaryType(factory);
        // The KoinDefinition created here is not kept.
        new KoinDefinition(module, factory);
        TaskDaoFactory taskDaoFactory = TaskDaoFactory.INSTANCE;
        Qualifier rootQualifier2 = companion.getRootScopeQualifier();
        List emptyList2 = CollectionsKt.emptyList();
        BeanDefinition definition2 = new BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(TaskDao.class), null, taskDaoFactory, kind, emptyList2);
        FactoryInstanceFactory factory2 = new FactoryInstanceFactory(definition2);
        module.indexPrimaryType(factory2);
        new KoinDefinition(module, factory2);
        TaskNameDaoFactory taskNameDaoFactory = TaskNameDaoFactory.INSTANCE;
        Qualifier rootQualifier3 = companion.getRootScopeQualifier();
        List emptyList3 = CollectionsKt.emptyList();
        BeanDefinition definition3 = new BeanDefinition(rootQualifier3, Reflection.getOrCreateKotlinClass(TaskNameDao.class), null, taskNameDaoFactory, kind, emptyList3);
        FactoryInstanceFactory factory3 = new FactoryInstanceFactory(definition3);
        module.indexPrimaryType(factory3);
        new KoinDefinition(module, factory3);
        TaskRepositoryFactory taskRepositoryFactory = TaskRepositoryFactory.INSTANCE;
        Qualifier rootQualifier4 = companion.getRootScopeQualifier();
        List emptyList4 = CollectionsKt.emptyList();
        BeanDefinition definition4 = new BeanDefinition(rootQualifier4, Reflection.getOrCreateKotlinClass(TaskRepository.class), null, taskRepositoryFactory, kind, emptyList4);
        FactoryInstanceFactory factory4 = new FactoryInstanceFactory(definition4);
        module.indexPrimaryType(factory4);
        new KoinDefinition(module, factory4);
    }

    @Override
    public Object invoke(Object p1) {
        defineModule((Module) p1);
        return Unit.INSTANCE;
    }
}
