/*
 * Passes the stored context and tracks to AudiusTracks.addSongsAndPlay with 0 as the third
 * argument, and yields null when that call returns true or a fixed failure message string when it
 * returns false.
 */
package app.music;

public final class PlayerStartCheck extends U2.i_2 implements a3.e_2 {
    public final android.content.Context appContext;
    public final java.util.List tracks;

    public PlayerStartCheck(android.content.Context context, java.util.List list, S2.d_2 continuation) {
        super(2, continuation);
        this.appContext = context;
        this.tracks = list;
    }

    @Override
    public final S2.d_2 i(S2.d_2 completion, Object obj) {
        return new PlayerStartCheck(this.appContext, this.tracks, completion);
    }

    /**
     * h casts p1 and p0, gets a fresh copy from i and runs that copy's k with O2.n_2.a, so the
     * receiving instance is never the one that runs.
     */
    @Override
    public final Object h(Object p0, Object p1) {
        return ((PlayerStartCheck) i((S2.d_2) p1, (k3.v_2) p0)).k(O2.n_2.a);
    }

    @Override
    public final Object k(Object $result) {
        android.support.v4.media.session.b_2.T($result);
        app.music.AudiusTracks instance = app.music.AudiusTracks.instance;
        return app.music.AudiusTracks.addSongsAndPlay(appContext, tracks, 0) ? null : "微光的播放器没起来";
    }
}
