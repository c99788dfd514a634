/*
 * Runs one of twelve unrelated tasks chosen by kind, reading its inputs from three untyped slots.
 * Each constructor fixes kind and the slot layout, and each case casts the slots back to the types
 * it expects, so a caller must pass them in the order that case reads them. Kind 1 carries
 * visualizer sums from FftCaptureListener, kind 0 starts queued playback, and the rest forward
 * futures, session commands, key events and controller connections.
 */
package app.music;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.Toast;

import com.jaltalia.weiguang.service.WgPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MultiTaskRunnable implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * The meaning of each slot depends on kind, and a wrong type fails only at the cast inside
     * run.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    
    public MultiTaskRunnable(final I2.z_2 arg1, final I2.F_2 arg2, final I2.q_2 arg3) {
        this.kind = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
    
    /**
     * The first argument goes into arg2 and the second into arg1, so callers supply them in that
     * swapped order.
     */
    public MultiTaskRunnable(final Object arg2, final Object arg3, final Object arg4, final int kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg3;
        this.arg3 = arg4;
    }
    
    /**
     * manager is not stored. kind 7 reads controller, commandName and args from the slots.
     */
    public MultiTaskRunnable(final v2.b0_2 manager, final v2.x_2 controller, final String commandName, final Bundle args) {
        this.kind = 7;
        this.arg2 = controller;
        this.arg1 = commandName;
        this.arg3 = args;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final SessionQueueAction action = (SessionQueueAction)this.arg2;
                final Future future = (I2.z_2)this.arg1;
                try {
                    // get blocks until the controller future completes. Any failure clears
                    // ShareCardHelper.player and shows a short toast, with arg3 used as the
                    // Context.
                    final Object value = future.get();
                    Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                    action.invoke(value);
                }
                catch (Throwable e) {
                    ShareCardHelper.player = null;
                    Toast.makeText((Context)this.arg3, (CharSequence)"\u5fae\u5149\u7684\u64ad\u653e\u5668\u6ca1\u8d77\u6765\uff0c\u518d\u8bd5\u4e00\u6b21", 0).show();
                }
                return;
            }
            case 1: {
                final Ref.FloatRef floatRef = (Ref.FloatRef)this.arg2;
                final Ref.FloatRef floatRef2 = (Ref.FloatRef)this.arg1;
                final Ref.FloatRef floatRef3 = (Ref.FloatRef)this.arg3;
                if (VisualizerManager.active) {
                    // energy is the mean flux per band, and weightedNorm is the high bands' share
                    // of the total, or 0 when the total is 0.
                    final float energy = floatRef.element / 48;
                    float weightedNorm = 0.0f;
                    if (floatRef2.element > 0.0f) {
                        weightedNorm = floatRef3.element / floatRef2.element;
                    }
                    final NowPlayingInfo nowPlayingInfo = (NowPlayingInfo)PlaybackSessionHolder.state.getValue();
                    Long songId = null;
                    if (nowPlayingInfo != null) {
                        // Only a playing item yields a songId, so paused or stopped playback
                        // counts as no song.
                        final NowPlayingInfo nowPlayingInfo2 = nowPlayingInfo.playing ? nowPlayingInfo : null;
                        if (nowPlayingInfo2 != null) {
                            songId = nowPlayingInfo2.songId;
                        }
                    }
                    // A new song starts a new accumulation window
                    if (!Intrinsics.areEqual(songId, d3.a_2.b)) {
                        d3.a_2.A();
                        d3.a_2.b = songId;
                    }
                    // b, c, d and e_3 accumulate per song. After 2400 frames, A() runs and b is
                    // set again to the same id, which opens a new window.
                    if (songId != null) {
                        d3.a_2.c++;
                        d3.a_2.d += energy;
                        d3.a_2.e_3 += weightedNorm;
                        if (d3.a_2.c >= 2400) {
                            d3.a_2.A();
                            d3.a_2.b = songId;
                        }
                    }
                }
                else {
                    // While inactive, A() runs on every frame and no totals grow.
                    d3.a_2.A();
                }
                return;
            }
            case 2: {
                final A1.c_2 initializer = (A1.c_2)this.arg2;
                final l0.c_2 resultSetter = (l0.c_2)this.arg1;
                final ThreadPoolExecutor reference = (ThreadPoolExecutor)this.arg3;
                try {
                    // A null config throws, so it reaches the same catch as other failures.
                    final g1.p_2 config = d3.a_2.t((Context)initializer.l_3);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final g1.o_2 loader = (g1.o_2)config.a;
                    // loader.p is assigned while holding loader.n.
                    synchronized (loader.n) {
                        loader.p = reference;
                    }
                    config.a.e(new g1.k_2(resultSetter, reference));
                }
                catch (Throwable e) {
                    // On failure the result receives the error and the executor is shut down; on
                    // success the executor is left running for g1.k_2.
                    resultSetter.G(e);
                    reference.shutdown();
                }
                return;
            }
            case 3: {
                final I2.z_2 pendingResult = (I2.z_2)this.arg1;
                final I2.F_2 settableResult = (I2.F_2)this.arg2;
                final I2.q_2 resultMapper = (I2.q_2)this.arg3;
                Object apply;
                try {
                    // Cancellation is passed on with cancel(false). An ExecutionException is
                    // unwrapped to its cause, or used itself when it has none. Other runtime
                    // errors go to m.
                    apply = C2.b_2.M(pendingResult);
                }
                catch (CancellationException e) {
                    settableResult.cancel(false);
                    return;
                }
                catch (ExecutionException e) {
                    final Throwable cause = e.getCause();
                    settableResult.m(cause != null ? cause : e);
                    return;
                }
                catch (RuntimeException | Error e) {
                    settableResult.m(e);
                    return;
                }
                try {
                    // Exceptions from the mapper also end up in m, so settableResult is always
                    // completed.
                    settableResult.n(resultMapper.apply(apply));
                }
                catch (Throwable e) {
                    settableResult.m(e);
                }
                return;
            }
            case 4: {
                final I2.p_2 resultBase = (I2.F_2)this.arg2;
                final E1.J_2 task = (E1.J_2)this.arg1;
                final v2.m1_2 errorResult = (v2.m1_2)this.arg3;
                try {
                    // Skip the task once the future has been cancelled
                    if (!(resultBase.k instanceof I2.a_2)) {
                        task.run();
                        // errorResult is passed to l only after task.run returns normally. A
                        // throwing task goes to m instead.
                        resultBase.l(errorResult);
                    }
                }
                catch (Throwable e) {
                    resultBase.m(e);
                }
                return;
            }
            case 5: {
                final u1.P_2 playbackTask = (u1.P_2)this.arg2;
                final E2.d0_2 trackList = ((E2.F_2)this.arg1).h();
                final v1.e_2 playerState = playbackTask.c;
                final n1.X_2 q = playerState.q;
                final A3.h tracker = playerState.n;
                // f and g change only for a non-empty list. e is built once and is not rebuilt
                // when later lists arrive.
                tracker.c = E2.I_2.l(trackList);
                if (!trackList.isEmpty()) {
                    tracker.f = (E1.E)trackList.get(0);
                    tracker.g = (E1.E)this.arg3;
                }
                if (tracker.e == null) {
                    tracker.e = A3.h.d(q, (E2.I_2)tracker.c, (E1.E)tracker.f, (n1.d0_2)tracker.b);
                }
                tracker.g(q.p());
                return;
            }
            case 6: {
                final v1.e_2 analytics = ((u1.X_2)this.arg2).l.h;
                final Pair pair = (Pair)this.arg1;
                // Passes pair.first, pair.second and arg3 through to T unchanged.
                analytics.T((Integer)pair.first, (E1.E)pair.second, (Exception)this.arg3);
                return;
            }
            case 7: {
                final v2.x_2 controller = (v2.x_2)this.arg2;
                controller.E();
                final v2.w_2 c = controller.c;
                // When c.d() is false, v2.j1_2.b is used instead of c.A().
                final Iterator iterator = (!c.d() ? v2.j1_2.b : c.A()).a.h_3();
                String name;
                v2.i1_2 command;
                // Find the available custom command with this name
                do {
                    // A match needs a == 0 and b equal to the command name. Exhausting the
                    // iterator leaves command null, so nothing is sent.
                    final boolean hasNext = iterator.hasNext();
                    name = (String)this.arg1;
                    if (!hasNext) {
                        command = null;
                        break;
                    }
                    command = (v2.i1_2)iterator.next();
                } while (command.a != 0 || !command.b.equals(name));
                if (command != null) {
                    controller.E();
                    v2.j1_2 set;
                    if (!c.d()) {
                        set = v2.j1_2.b;
                    }
                    else {
                        set = c.A();
                    }
                    // The set is fetched again after another E() call, and the command must still
                    // be in it before anything is sent.
                    if (set.a.contains(command)) {
                        final v2.i1_2 customCommand = new v2.i1_2(name, (Bundle)this.arg3);
                        final Bundle empty = Bundle.EMPTY;
                        controller.E();
                        I2.z_2 pendingResult;
                        if (c.d()) {
                            pendingResult = c.D(customCommand, empty);
                        }
                        else {
                            // When c.d() is false, no command is sent, and the result comes from
                            // C2.b_2.T with a v2.m1_2 built from -100.
                            pendingResult = C2.b_2.T(new v2.m1_2(-100));
                        }
                        final D2.e_2 callback = new D2.e_2(name, 4);
                        final I2.r_2 executor = I2.r_2.INSTANCE;
                        // The name-bound callback is attached with I2.r_2.INSTANCE as its
                        // executor.
                        pendingResult.a(new I2.t_2(pendingResult, 0, callback), executor);
                    }
                }
                return;
            }
            case 8: {
                // arg1 runs first, and arg3 is passed to sessionImpl.g.e.k only after it returns.
                final v2.o0_2 sessionImpl = (v2.o0_2)this.arg2;
                ((Runnable)this.arg1).run();
                sessionImpl.g.e.k((v2.f0_2)this.arg3);
                return;
            }
            case 9: {
                final v2.k0_2 keyEventHolder = (v2.k0_2)this.arg2;
                final v2.o0_2 sessionImpl = (v2.o0_2)keyEventHolder.c;
                final v2.f0_2 controllerInfo = (v2.f0_2)this.arg1;
                // When sessionImpl.g rejects the controller, the key event is not dispatched and
                // h.G is called with remoteInfo instead. b is cleared on both paths.
                if (sessionImpl.g(controllerInfo)) {
                    sessionImpl.a((KeyEvent)this.arg3, false);
                }
                else {
                    final w2.Z_2 remoteInfo = controllerInfo.a;
                    final v2.z0_2 h = sessionImpl.h;
                    h.G(1, new v2.p0_2(h, 7), remoteInfo, true);
                }
                keyEventHolder.b = null;
                return;
            }
            case 10: {
                final WgPlayer wgPlayer = (WgPlayer)this.arg2;
                final v2.b0_2 sessionBinder = (v2.b0_2)this.arg1;
                final HashMap g = sessionBinder.g;
                final v2.h0_2 controllerRequest = (v2.h0_2)this.arg3;
                // Connect a controller for this session unless one already exists
                if (!g.containsKey(controllerRequest)) {
                    final WgPlayer service = sessionBinder.a;
                    final v2.a0_2 binderInfo = new v2.a0_2(service, controllerRequest);
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("androidx.media3.session.MediaNotificationManager", true);
                    final v2.o1_2 connToken = controllerRequest.a.j;
                    final Bundle empty = Bundle.EMPTY;
                    q1.x_2.t();
                    final Bundle hints = new Bundle(bundle);
                    final Looper mainLooper = Looper.getMainLooper();
                    final v2.y_2 future = new v2.y_2(mainLooper);
                    // A bitmap loader is built only when connToken.a.k() is true.
                    final t0.o_2 bitmapLoader = connToken.a.k() ? new t0.o_2(new s1.j_2(service), 11) : null;
                    final v2.x_2 playbackController = new v2.x_2(service, connToken, hints, binderInfo, mainLooper, future, bitmapLoader);
                    q1.x_2.O(new Handler(mainLooper), new v2.u_2(future, playbackController, 0));
                    g.put(controllerRequest, future);
                    future.a(new v2.f_2(sessionBinder, future, binderInfo, controllerRequest, 2), sessionBinder.e);
                }
                // Runs whether or not a controller already existed.
                controllerRequest.a.w = new B1.k_2(wgPlayer);
                return;
            }
            case 11: {
                final v2.o0_2 sessionImpl = (v2.o0_2)this.arg2;
                // mediaItemInfo is passed on only when sessionImpl.h() is false.
                if (!sessionImpl.h()) {
                    final v2.e1_2 t = sessionImpl.t;
                    final v2.g0_2 mediaItemInfo = (v2.g0_2)this.arg3;
                    v2.X0_2.i(t, mediaItemInfo);
                }
                return;
            }
            default: {
                // Any kind not matched above, including values over 11, lands here and forwards a,
                // b and the exception to T.
                final x1.k_2 taskInfo = (x1.k_2)this.arg2;
                final int a = taskInfo.a;
                final Object listener = this.arg1;
                final Exception ex = (Exception)this.arg3;
                ((x1.l_2)listener).T(a, taskInfo.b, ex);
                return;
            }
        }
    }
}
