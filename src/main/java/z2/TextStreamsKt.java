/*
 * Copies characters from a Reader to a Writer in chunks and counts them. c drains a whole reader
 * into a String.
 */
package z2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public abstract class TextStreamsKt {
	public static final long a(final Reader reader, final Writer writer, int i) throws IOException {
		char[] buffer = new char[i];
		int read = reader.read(buffer);
		long total = 0;
		// read returns -1 at end of stream, which ends the loop; the running total is returned as
		// a long.
		while (read >= 0) {
			writer.write(buffer, 0, read);
			total += read;
			read = reader.read(buffer);
		}
		return total;
	}

	public static /* synthetic */ long b(Reader reader, Writer writer, int i, int mask, Object obj) throws IOException {
		if ((mask & 2) != 0) {
			// Bit 1 of the mask selects the default 8192-char buffer, which is why c passes 0 with
			// mask 2.
			i = 8192;
		}
		return a(reader, writer, i);
	}

	public static final String c(final Reader reader) throws IOException {
		StringWriter stringWriter = new StringWriter();
		b(reader, stringWriter, 0, 2, null);
		String string = stringWriter.toString();
		return string;
	}
}
