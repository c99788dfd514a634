/*
 * Runnable that writes a string to a file in one of two ways chosen by which. One is a direct
 * write through FilesKt.writeText. The other writes to a sibling ".tmp" file and then renames it onto the
 * target. Any Throwable on either path is caught and dropped, so run never reports a failure.
 */
package app.music;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileWriteTask2 implements Runnable {
    /**
     * 0 selects the direct write, and any other value selects the temp-file path.
     */
    public final int which;
    public final File file;
    public final String text;

    public FileWriteTask2(File file, String str, int i) {
        this.which = i;
        this.file = file;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.which) {
            case 0:
                try {
                    FilesKt.writeText(this.file, this.text, Charsets.UTF_8);
                    return;
                } catch (Throwable th) {
                    // write failures are ignored
                    return;
                }
            default:
                try {
                    // write to a temp file first, then move it over the target
                    File tmp = new File(this.file.getPath() + ".tmp");
                    FilesKt.writeText(tmp, this.text, Charsets.UTF_8);

                    tmp.renameTo(this.file);
                    return;
                } catch (Throwable th2) {
                    // write failures are ignored
                    return;
                }
        }
    }
}
