/*
 * Holds an optional close callback and compares instances by that callback alone. Equality and
 * hash both go through onClose, where null hashes to 0.
 */
package app.koin;

import kotlin.jvm.functions.Function1;

public final class Callbacks {

	private final Function1 onClose;

	public Callbacks(Function1 onClose) {
		this.onClose = onClose;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Callbacks)) {
			return false;
		}
		Callbacks that = (Callbacks) other;
		// The two negations cancel out, so this is plain areEqual on the callbacks, which also
		// treats two nulls as equal.
		return !(kotlin.jvm.internal.Intrinsics.areEqual(this.onClose, that.onClose) ^ true);
	}

	@Override
	public int hashCode() {
		Function1 onClose = this.onClose;
		if (onClose != null) {
			return onClose.hashCode();
		}
		return 0;
	}

	@Override
	public String toString() {
		return "Callbacks(onClose=" + this.onClose + ")";
	}

	public Callbacks(Function1 onClose, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
		// Kotlin default-argument constructor: when bit 0 of i is set, for example i = 1, the
		// passed callback is ignored and null is used.
		this((i & 1) != 0 ? null : onClose);
	}
}
