/*
 * Enumerates three definition kinds: Singleton, Factory and Scoped.
 */
package app.koin;

public enum Kind {
	Singleton,
	Factory,
	Scoped;

	private static final kotlin.enums.EnumEntries h = kotlin.enums.EnumEntriesKt.enumEntries(values());

}
