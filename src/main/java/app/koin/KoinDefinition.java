package app.koin;

public final class KoinDefinition {
	private final e4.a_2 module;
	private final c4.c_2 factory;

	public KoinDefinition(e4.a_2 module, c4.c_2 factory) {
		this.module = module;
		this.factory = factory;
	}

	public final c4.c_2 getFactory() {
		return this.factory;
	}

	public final e4.a_2 getModule() {
		return this.module;
	}

	@Override
	public int hashCode() {
		// Combines both fields, like equals, so equal definitions hash alike. Example: module hash
		// 2 and factory hash 5 give 67.
		return this.module.hashCode() * 31 + this.factory.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		// Same instance, or both module and factory equal.
		if (this != other) {
			if (other instanceof KoinDefinition) {
				KoinDefinition koinDefinition = (KoinDefinition) other;
				if (c3.i_2.a(this.module, koinDefinition.module) && c3.i_2.a(this.factory, koinDefinition.factory)) {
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
