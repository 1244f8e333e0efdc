/*
 * Public entry point that passes text, charset and the default-argument mask unchanged to the
 * appending write helper.
 */
package z2;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FilesKt {
	public static void c(final File file, final String text, final Charset charset, final int i, final Object obj) throws IOException {
		FilesKt__FileReadWriteKt.c(file, text, charset, i, obj);
	}
}
