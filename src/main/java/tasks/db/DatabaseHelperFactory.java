/*
 * Koin factory lambda that builds a TaskDatabaseHelper from the Android Context registered with
 * Koin, creating a new helper on every call.
 */
package tasks.db;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

final class DatabaseHelperFactory extends Lambda implements Function2 {
    public static final DatabaseHelperFactory INSTANCE = new DatabaseHelperFactory();

    DatabaseHelperFactory() {
        super(2);
    }

    public final TaskDatabaseHelper create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TaskDatabaseHelper(ModuleExtKt.androidContext(scope));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Koin calls this with the scope and the parameters; the casts fail if it is called with
        // other types.
        return create((Scope) p1, (ParametersHolder) p2);
    }
}
