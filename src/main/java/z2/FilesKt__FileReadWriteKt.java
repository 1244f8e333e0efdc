/*
 * Appends text to a file. c applies the default charset, b encodes the text into bytes, and a
 * writes those bytes. When bit 1 of the mask is set, for example mask 2, UTF-8 replaces the given
 * charset.
 */
package z2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

abstract class FilesKt__FileReadWriteKt {
	public static final void a(File receiver, byte[] array) throws IOException {
		// true opens the file for appending, so existing content is kept and the file is created
		// if missing.
		FileOutputStream fileOutputStream = new FileOutputStream(receiver, true);
		try {
			fileOutputStream.write(array);
			kotlin.Unit unit = kotlin.Unit.INSTANCE;
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				// closeFinally receives the original throwable, so an error while closing is
				// attached to it instead of replacing it.
				kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
			}
		}
		kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
	}

	public static /* synthetic */ void c(File file, String text, Charset charset, int i, Object obj) throws IOException {
		if ((i & 2) != 0) {
			charset = kotlin.text.Charsets.UTF_8;
		}
		b(file, text, charset);
	}

	public static final void b(File receiver, String text, Charset charset) throws IOException {
		byte[] bytes = text.getBytes(charset);
		a(receiver, bytes);
	}

}
