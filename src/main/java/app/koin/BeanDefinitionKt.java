/*
 * Builds a definition key from the class's full name, the qualifier value (empty when missing) and
 * the scope qualifier, for example "a.B::S".
 */
package app.koin;

public abstract class BeanDefinitionKt {
	public static final String a(final kotlin.reflect.KClass clazz, final org.koin.core.qualifier.Qualifier qualifier, final org.koin.core.qualifier.Qualifier scopeQualifier) {
		String value = qualifier == null ? null : qualifier.getValue();
		if (value == null) {
			value = "";
		}
		return org.koin.ext.KClassExtKt.getFullName(clazz) + ":" + value + ":" + scopeQualifier;
	}
}
