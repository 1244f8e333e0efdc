/*
 * Koin factory lambda that builds a TaskDao around a TaskDatabaseHelper resolved from the same
 * scope.
 */
package tasks.db;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

final class TaskDaoFactory extends Lambda implements Function2 {
    public static final TaskDaoFactory INSTANCE = new TaskDaoFactory();

    TaskDaoFactory() {
        super(2);
    }

    public final TaskDao create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters resolve the helper by type alone. Because the
        // helper is registered as a factory, each DAO gets its own helper.
        return new TaskDao((TaskDatabaseHelper) scope.get(Reflection.getOrCreateKotlinClass(TaskDatabaseHelper.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
