package tasks.db;

import app.support.kotlin.KotlinIntrinsics;
import app.support.kotlin.Lambda;
import app.support.kotlin.Reflection;
import app.support.kotlin.functions.Function2;
import di.core.Scope;
import di.parameter.ParametersHolder;

/**
 * Creates a TaskDao from the helper held in the scope; the parameters are not used.
 */
final class TaskDaoFactory extends Lambda implements Function2 {
    public static final TaskDaoFactory INSTANCE = new TaskDaoFactory();

    TaskDaoFactory() {
        super(2);
    }

    public final TaskDao create(Scope scope, ParametersHolder it) {
        KotlinIntrinsics.checkParameter(scope, "$this$factory");
        KotlinIntrinsics.checkParameter(it, "it");
        return new TaskDao((TaskDatabaseHelper) scope.get(Reflection.getOrCreateKotlinClass(TaskDatabaseHelper.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
