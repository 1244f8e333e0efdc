package tasks.db;

import app.support.kotlin.KotlinIntrinsics;
import app.support.kotlin.Lambda;
import app.support.kotlin.functions.Function2;
import di.android.ContextExtensions;
import di.core.Scope;
import di.parameter.ParametersHolder;

/**
 * Builds the database helper from the Android context held by the scope; the parameters are not
 * used.
 */
final class DatabaseHelperFactory extends Lambda implements Function2 {
    public static final DatabaseHelperFactory INSTANCE = new DatabaseHelperFactory();

    DatabaseHelperFactory() {
        super(2);
    }

    public final TaskDatabaseHelper create(Scope scope, ParametersHolder it) {
        KotlinIntrinsics.checkParameter(scope, "$this$factory");
        KotlinIntrinsics.checkParameter(it, "it");
        return new TaskDatabaseHelper(ContextExtensions.androidContext(scope));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
