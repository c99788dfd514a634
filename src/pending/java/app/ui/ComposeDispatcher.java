package app.ui;

public final class ComposeDispatcher implements a3.e_2 {
    public final int id;
    public final Object content;
    public final int flags;

    public ComposeDispatcher(int flags, int id, Object content) {
        this.id = id;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object h(Object a, Object b) {
        Object result;
        switch (this.id) {
            case 0: {
                b = ((Integer) b).intValue();
                J.p_2 composer = (J.p_2) a;
                int state = J.d_2.X(this.flags | 1);
                app.ui.SongScreens.renderMoodSection((a3.c_2) this.content, composer, state);
                result = O2.n_2.a;
                break;
            }
            case 1: {
                b = ((Integer) b).intValue();
                J.p_2 composer = (J.p_2) a;
                int state = J.d_2.X(this.flags | 1);
                app.core.PlayerUi.PlayerHeader((app.music.NowPlaying) this.content, composer, state);
                result = O2.n_2.a;
                break;
            }
            default: {
                b = ((Integer) b);
                J.p_2 composer = (J.p_2) a;
                int state = J.d_2.X(this.flags | 1);
                android.support.v4.media.session.b_2.o((a3.a_2) this.content, composer, state);
                result = O2.n_2.a;
                break;
            }
        }
        return result;
    }
}
