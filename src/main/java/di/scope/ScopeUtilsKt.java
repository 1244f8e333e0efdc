/*
 * Static helpers that take a component of this type as their first argument and concern its Koin
 * scope, a scope owner function and a scope store.
 */
package di.scope;

import kotlin.jvm.functions.Function1;
import org.koin.core.scope.Scope;
import di.store.ScopeStore;

public abstract class ScopeUtilsKt {
    public static final Function1 getScopeOwner(ScopeUtilsKt component) {
        throw null;
    }

    public static final ScopeStore getScopeStore(ScopeUtilsKt component) {
        throw null;
    }

    public static final void setScope(ScopeUtilsKt component, Scope scope) {
        throw null;
    }
}
