package app.koin;

public enum d_2 {
	Singleton,
	Factory,
	Scoped;

	/**
	 * Built from values() at class init. Adding or reordering constants changes both ordinals and
	 * this order.
	 */
	private static final v2.a_2 h = v2.b_2.a(values());

}
