/*
 * Koin factory lambda that builds a TaskRepository from a TaskDao and a TaskNameDao resolved from
 * the same scope. The repository's constructor then opens both.
 */
package tasks.db;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

final class TaskRepositoryFactory extends Lambda implements Function2 {
    public static final TaskRepositoryFactory INSTANCE = new TaskRepositoryFactory();

    TaskRepositoryFactory() {
        super(2);
    }

    public final TaskRepository create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both DAOs come from factory definitions, so every repository built here gets two new
        // DAOs, each with its own database helper.
        return new TaskRepository((TaskDao) scope.get(Reflection.getOrCreateKotlinClass(TaskDao.class), null, null), (TaskNameDao) scope.get(Reflection.getOrCreateKotlinClass(TaskNameDao.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
