package di.scope;

import app.support.kotlin.functions.Function1;
import di.core.Scope;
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
