/*
 * Writes the given bytes to the given file through C2.b_2.q0 and yields O2.n_2.a.
 */
package app.music;

import java.io.File;

public final class FileWriteTask extends U2.i_2 implements a3.e_2 {
    public final byte[] bytes;
    public final File file;

    /**
     * Only the array reference is stored, so changes made to bArr before k runs end up in the
     * file.
     */
    public FileWriteTask(File file, byte[] bArr, S2.d_2 continuation) {
        super(2, continuation);
        this.file = file;
        this.bytes = bArr;
    }

    @Override
    public final S2.d_2 i(S2.d_2 completion, Object obj) {
        return new FileWriteTask(this.file, this.bytes, completion);
    }

    @Override
    public final Object h(Object p0, Object p1) {
        // This h discards k's result and always returns O2.n_2.a itself.
        FileWriteTask task = (FileWriteTask) i((S2.d_2) p1, (k3.v_2) p0);
        O2.n_2 unit = O2.n_2.a;
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object $result) {
        android.support.v4.media.session.b_2.T($result);
        C2.b_2.q0(this.file, this.bytes);
        return O2.n_2.a;
    }
}
