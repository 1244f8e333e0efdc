/*
 * Keeps a Koin scope for as long as this ViewModel lives. When the ViewModel is cleared, it closes
 * that scope if it is still open and drops the reference.
 */
package di.scope;

import androidx.lifecycle.ViewModel;

import org.koin.core.scope.Scope;

public final class ScopeViewModel extends ViewModel {
    private Scope scope;

    @Override
    protected void onCleared() {
        super.onCleared();
        Scope current = this.scope;
        // The isNotClosed check stops a scope that was already closed elsewhere from being closed
        // a second time.
        if (current != null && current.isNotClosed()) {
            current.getLogger().debug("Closing scope " + this.scope);
            current.close();
        }
        this.scope = null;
    }

    public final Scope getScope() {
        return this.scope;
    }

    public final void setScope(Scope scope) {
        this.scope = scope;
    }
}
