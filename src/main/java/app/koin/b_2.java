package app.koin;

public abstract class b_2 {
	public static final String a(final g3.b_2 clazz, final g4.a_2 qualifier, final g4.a_2 scopeQualifier) {
		String value = qualifier == null ? null : qualifier.getValue();
		if (value == null) {
			value = "";
		}
		// A null qualifier becomes empty and a null scope prints "null". Example: no qualifier and
		// no scope give "<class>::null".
		return k4.a_2.a(clazz) + ":" + value + ":" + scopeQualifier;
	}
}
