/*
 * Builds the TaskCleaner singleton for ModuleDefinition on its first lookup. The creation method
 * fetches the TaskRepository from the resolving scope, so a repository must be registered there
 * before TaskCleaner is requested. invoke is the generic Function2 entry that Koin calls, and it
 * only casts its arguments.
 */
package app.melvelix;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import tasks.db.TaskRepository;

final class TaskSeederFactory extends Lambda implements Function2 {
    public static final TaskSeederFactory INSTANCE = new TaskSeederFactory();

    TaskSeederFactory() {
        super(2);
    }

    public final TaskCleaner createTaskSeeder(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TaskCleaner((TaskRepository) factory.get(Reflection.getOrCreateKotlinClass(TaskRepository.class), null, null));
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return createTaskSeeder((Scope) o, (ParametersHolder) o1);
    }
}
