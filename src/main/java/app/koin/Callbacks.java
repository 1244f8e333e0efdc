package app.koin;

import b3.l_2;

public final class Callbacks {

	private final l_2 onClose;

	public Callbacks(l_2 onClose) {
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
		// XOR with true negates twice, so this is plain equality of onClose.
		return !(c3.i_2.a(this.onClose, that.onClose) ^ true);
	}

	@Override
	public int hashCode() {
		// A null onClose hashes to 0, matching equals for two null callbacks.
		l_2 onClose = this.onClose;
		if (onClose != null) {
			return onClose.hashCode();
		}
		return 0;
	}

	@Override
	public String toString() {
		return "Callbacks(onClose=" + this.onClose + ")";
	}

	public Callbacks(l_2 onClose, int i, c3.e_2 defaultConstructorMarker) {
		// Bit 1 of i means onClose was omitted and becomes null.
		this((i & 1) != 0 ? null : onClose);
	}
}
