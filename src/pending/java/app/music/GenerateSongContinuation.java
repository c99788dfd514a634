/*
 * Holds values for SongComposer.generateSong between calls. k records the incoming result, sets
 * the top bit of label and calls generateSong with placeholder arguments and itself as the last
 * one.
 */
package app.music;

public final class GenerateSongContinuation extends U2.c_2 {
    public boolean savedFlag;
    public int savedIndex;
    public Object savedRequest;
    public String savedText;
    public Object result;
    public int label;
    public final SongComposer this$0;

    public GenerateSongContinuation(SongComposer repo, U2.c_2 continuation) {
        super(continuation);
        this.this$0 = repo;
    }

    @Override
    public final Object k(Object $result) throws MusicException {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.generateSong(null, false, 0, this);
    }
}
