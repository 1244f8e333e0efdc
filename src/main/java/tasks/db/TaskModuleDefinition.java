package tasks.db;

import app.support.core.Unit;
import app.support.kotlin.KotlinIntrinsics;
import app.support.kotlin.Lambda;
import app.support.kotlin.Reflection;
import app.support.kotlin.functions.Function1;
import di.definition.BeanDefinition;
import di.definition.Kind;
import di.definition.ModuleBinding;
import di.instance.SingleInstanceFactory;
import di.module.Module;
import di.qualifier.Qualifier;
import di.registry.ScopeDefinitions;
import util.collections.ListExtensions;

import java.util.List;

/**
 * Registers the helper, the two DAOs and the repository in the root scope. Each is wrapped in a
 * SingleInstanceFactory, so the scope reuses one instance per type even though the kind says
 * Factory.
 */
final class TaskModuleDefinition extends Lambda implements Function1 {
    public static final TaskModuleDefinition INSTANCE = new TaskModuleDefinition();

    TaskModuleDefinition() {
        super(1);
    }

    public final void defineModule(Module module) {
        KotlinIntrinsics.checkParameter(module, "$this$module");
        DatabaseHelperFactory databaseHelperFactory = DatabaseHelperFactory.INSTANCE;
        ScopeDefinitions.Companion companion = ScopeDefinitions.Companion;
        Qualifier rootQualifier = companion.getRootQualifier();
        Kind kind = Kind.Factory;
        List emptyList = ListExtensions.emptyList();
        BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(TaskDatabaseHelper.class), null, databaseHelperFactory, kind, emptyList);
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        // The helper is registered first because the DAO factories ask the scope for it.
        module.register(factory);
        new ModuleBinding(module, factory);
        TaskDaoFactory taskDaoFactory = TaskDaoFactory.INSTANCE;
        Qualifier rootQualifier2 = companion.getRootQualifier();
        List emptyList2 = ListExtensions.emptyList();
        BeanDefinition definition2 = new BeanDefinition(rootQualifier2, Reflection.getOrCreateKotlinClass(TaskDao.class), null, taskDaoFactory, kind, emptyList2);
        SingleInstanceFactory factory2 = new SingleInstanceFactory(definition2);
        module.register(factory2);
        new ModuleBinding(module, factory2);
        TaskNameDaoFactory taskNameDaoFactory = TaskNameDaoFactory.INSTANCE;
        Qualifier rootQualifier3 = companion.getRootQualifier();
        List emptyList3 = ListExtensions.emptyList();
        BeanDefinition definition3 = new BeanDefinition(rootQualifier3, Reflection.getOrCreateKotlinClass(TaskNameDao.class), null, taskNameDaoFactory, kind, emptyList3);
        SingleInstanceFactory factory3 = new SingleInstanceFactory(definition3);
        module.register(factory3);
        new ModuleBinding(module, factory3);
        // The repository depends on both DAOs and opens them when it is built.
        TaskRepositoryFactory taskRepositoryFactory = TaskRepositoryFactory.INSTANCE;
        Qualifier rootQualifier4 = companion.getRootQualifier();
        List emptyList4 = ListExtensions.emptyList();
        BeanDefinition definition4 = new BeanDefinition(rootQualifier4, Reflection.getOrCreateKotlinClass(TaskRepository.class), null, taskRepositoryFactory, kind, emptyList4);
        SingleInstanceFactory factory4 = new SingleInstanceFactory(definition4);
        module.register(factory4);
        new ModuleBinding(module, factory4);
    }

    @Override
    public Object invoke(Object p1) {
        defineModule((Module) p1);
        return Unit.INSTANCE;
    }
}
