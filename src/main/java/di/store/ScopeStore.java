/*
 * Declares an empty final class with no fields or methods.
 */
package di.store;

public final class ScopeStore {
}
