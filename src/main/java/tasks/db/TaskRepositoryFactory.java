package tasks.db;

import app.support.kotlin.KotlinIntrinsics;
import app.support.kotlin.Lambda;
import app.support.kotlin.Reflection;
import app.support.kotlin.functions.Function2;
import di.core.Scope;
import di.parameter.ParametersHolder;

/**
 * Takes both DAOs from the scope; building the repository opens their database connections.
 */
final class TaskRepositoryFactory extends Lambda implements Function2 {
    public static final TaskRepositoryFactory INSTANCE = new TaskRepositoryFactory();

    TaskRepositoryFactory() {
        super(2);
    }

    public final TaskRepository create(Scope scope, ParametersHolder it) {
        KotlinIntrinsics.checkParameter(scope, "$this$factory");
        KotlinIntrinsics.checkParameter(it, "it");
        return new TaskRepository((TaskDao) scope.get(Reflection.getOrCreateKotlinClass(TaskDao.class), null, null), (TaskNameDao) scope.get(Reflection.getOrCreateKotlinClass(TaskNameDao.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
