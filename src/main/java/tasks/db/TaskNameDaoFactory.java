package tasks.db;

import app.support.kotlin.KotlinIntrinsics;
import app.support.kotlin.Lambda;
import app.support.kotlin.Reflection;
import app.support.kotlin.functions.Function2;
import di.core.Scope;
import di.parameter.ParametersHolder;

/**
 * Creates a TaskNameDao from the helper held in the scope; the parameters are not used.
 */
final class TaskNameDaoFactory extends Lambda implements Function2 {
    public static final TaskNameDaoFactory INSTANCE = new TaskNameDaoFactory();

    TaskNameDaoFactory() {
        super(2);
    }

    public final TaskNameDao create(Scope scope, ParametersHolder it) {
        KotlinIntrinsics.checkParameter(scope, "$this$factory");
        KotlinIntrinsics.checkParameter(it, "it");
        return new TaskNameDao((TaskDatabaseHelper) scope.get(Reflection.getOrCreateKotlinClass(TaskDatabaseHelper.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
