/*
 * Pairs a module with one instance factory, as a value object whose equality and hash cover both
 * fields.
 */
package app.koin;

public final class KoinDefinition {
	private final org.koin.core.module.Module module;
	private final org.koin.core.instance.InstanceFactory factory;

	public KoinDefinition(org.koin.core.module.Module module, org.koin.core.instance.InstanceFactory factory) {
		this.module = module;
		this.factory = factory;
	}

	public final org.koin.core.instance.InstanceFactory getFactory() {
		return this.factory;
	}

	public final org.koin.core.module.Module getModule() {
		return this.module;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal objects hash alike; both
		// fields must be non-null here.
		return this.module.hashCode() * 31 + this.factory.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof KoinDefinition) {
				KoinDefinition koinDefinition = (KoinDefinition) other;
				// areEqual tolerates nulls, so two definitions match only when the module and
				// factory are both equal.
				if (kotlin.jvm.internal.Intrinsics.areEqual(this.module, koinDefinition.module) && kotlin.jvm.internal.Intrinsics.areEqual(this.factory, koinDefinition.factory)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "KoinDefinition(module=" + this.module + ", factory=" + this.factory + ")";
	}
}
