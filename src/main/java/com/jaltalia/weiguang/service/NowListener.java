/*
 * Notification-listener service that, while connected, loads the same shared state as MainActivity
 * and starts media-session tracking. It also owns a floating overlay "orb" window. syncOrb shows
 * or removes the orb based on the orb preference and the overlay permission, and the static
 * instance lets other components call it. Touch events reach onOrbTouch with shared holder
 * objects. A tap opens MainActivity. A drag moves the window, and on release snaps it to the
 * nearer side edge and saves the position that showOrb reads next time.
 */
package com.jaltalia.weiguang.service;

import app.core.PlayerUi;

import app.music.DiaryStore;
import app.music.LibraryManager;
import app.music.MediaSessionTracker;
import app.music.ServerClient;

import app.service.NowListenerCompanion;
import app.service.OrbTouchListener;
import app.service.OrbView;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import kotlin.jvm.internal.Ref;

import com.jaltalia.weiguang.MainActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

public final class NowListener extends NotificationListenerService {
    public static final int $stable = 8;
    /**
     * Set on connect and cleared on disconnect or destroy. It is volatile because other
     * components, such as MainActivity.onResume, read it.
     */
    public static volatile NowListener instance;
    public static final NowListenerCompanion Companion = new NowListenerCompanion();
    /**
     * orb and params are both set only after addView succeeds, and removeOrb clears them together.
     */
    public OrbView orb;
    private WindowManager.LayoutParams params;

    /**
     * Forwards to the private handler with the same holder objects given to OrbTouchListener, plus
     * the touched view and the event.
     */
    public static boolean access$onOrbTouch(Ref.FloatRef downX, Ref.FloatRef downY, Ref.IntRef startX, WindowManager.LayoutParams layoutParams, Ref.IntRef startY, Ref.BooleanRef dragging, int touchSlop, WindowManager windowManager, OrbView orbView, NowListener nowListener, int size, View view, MotionEvent motionEvent) {
        return onOrbTouch(downX, downY, startX, layoutParams, startY, dragging, touchSlop, windowManager, orbView, nowListener, size, view, motionEvent);
    }

    /**
     * Errors from removeView are ignored and the fields are cleared anyway, so a later showOrb
     * always builds a fresh window.
     */
    private final void removeOrb() {
        OrbView orbView = this.orb;
        if (orbView == null) {
            return;
        }
        try {
            getSystemService(WindowManager.class).removeView(orbView);
        } catch (Throwable unused) {
        }
        this.orb = null;
        this.params = null;
    }

    private final void showOrb() {
        // Returns early when an orb already exists, so repeated syncOrb calls never add a second
        // window.
        if (this.orb != null) {
            return;
        }
        WindowManager windowManager = getSystemService(WindowManager.class);
        // The orb is a 56dp square: at density 2.75 that is 154 pixels per side.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(size, size, 2038, 520, -3);
        layoutParams.gravity = 8388659;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Restore the saved position, or default to the right edge
        SharedPreferences prefs = PlayerUi.prefs;
        int y = -1;
        int x;
        // A missing or negative saved x means no saved position. The default is the right edge
        // minus the size minus a 12dp margin: 1080 - 154 - 33 = 893.
        if ((prefs != null ? prefs.getInt("orbX", -1) : -1) >= 0) {
            SharedPreferences prefs1 = PlayerUi.prefs;
            x = prefs1 != null ? prefs1.getInt("orbX", -1) : -1;
        } else {
            x = displayMetrics.widthPixels - size - (int) (12 * displayMetrics.density);
        }
        layoutParams.x = x;
        SharedPreferences prefs2 = PlayerUi.prefs;
        if ((prefs2 != null ? prefs2.getInt("orbY", -1) : -1) >= 0) {
            SharedPreferences prefs3 = PlayerUi.prefs;
            if (prefs3 != null) {
                y = prefs3.getInt("orbY", -1);
            }
        } else {
            // Without a saved y the orb sits at 62% of the screen height: 2400 pixels gives 1488.
            y = (int) (displayMetrics.heightPixels * 0.62f);
        }
        layoutParams.y = y;
        OrbView orbView = new OrbView(this);
        int scaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        // Mutable holders shared with the touch handler. They keep the raw down point, the window
        // position at down and the dragging flag across the events of one gesture.
        Ref.FloatRef downX = new Ref.FloatRef();
        Ref.FloatRef downY = new Ref.FloatRef();
        Ref.IntRef startX = new Ref.IntRef();
        Ref.IntRef startY = new Ref.IntRef();
        Ref.BooleanRef dragging = new Ref.BooleanRef();
        orbView.setOnTouchListener(new OrbTouchListener(downX, downY, startX, layoutParams, startY, dragging, scaledTouchSlop, windowManager, orbView, this, size));
        // If addView fails the orb stays null, so the next syncOrb tries again from scratch.
        try {
            windowManager.addView(orbView, layoutParams);
            this.orb = orbView;
            this.params = layoutParams;
        } catch (Throwable unused) {
            this.orb = null;
        }
    }

    private static final boolean onOrbTouch(Ref.FloatRef downX, Ref.FloatRef downY, Ref.IntRef startX, WindowManager.LayoutParams layoutParams, Ref.IntRef startY, Ref.BooleanRef dragging, int touchSlop, WindowManager windowManager, OrbView orbView, NowListener nowListener, int size, View view, MotionEvent motionEvent) {
        // Down (0) records state, move (2) may drag, and up (1) either taps or snaps. Every other
        // action is consumed without changing anything.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    float rawX = motionEvent.getRawX() - downX.element;
                    float rawY = motionEvent.getRawY() - downY.element;
                    float slop = touchSlop;
                    // Dragging starts only once movement on either axis exceeds the touch slop,
                    // and after that it stays on for the rest of the gesture. With slop 24, a move
                    // of (10, 30) starts it.
                    if (Math.abs(rawX) > slop || Math.abs(rawY) > slop) {
                        dragging.element = true;
                    }
                    if (dragging.element) {
                        // The position is the start position plus the total offset from the down
                        // point, not a per-event step, so truncation errors do not build up.
                        layoutParams.x = startX.element + ((int) rawX);
                        layoutParams.y = startY.element + ((int) rawY);
                        try {
                            windowManager.updateViewLayout(orbView, layoutParams);
                        } catch (Throwable unused) {
                        }
                    }
                    return true;
                }
                return true;
            }
            // An up with no drag counts as a tap, which opens MainActivity and leaves the position
            // unchanged.
            if (!dragging.element) {
                nowListener.startActivity(new Intent(nowListener, MainActivity.class).addFlags(268566528));
                return true;
            }
            // Snap to the nearer screen edge and remember the position
            DisplayMetrics displayMetrics = nowListener.getResources().getDisplayMetrics();
            int margin = (int) (12 * displayMetrics.density);
            int center = size / 2 + layoutParams.x;
            int widthPixels = displayMetrics.widthPixels;
            // The orb snaps by its centre. With width 1080, size 154 and margin 33: x 400 gives
            // centre 477, which is below 540, so x becomes 33. x 500 gives centre 577, so x
            // becomes 893.
            layoutParams.x = center >= widthPixels / 2 ? widthPixels - size - margin : margin;
            try {
                windowManager.updateViewLayout(orbView, layoutParams);
            } catch (Throwable unused2) {
            }
            // The stored x is the snapped value, while y keeps the dragged value. Both are what
            // showOrb restores later.
            int x = layoutParams.x;
            SharedPreferences prefs = PlayerUi.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putInt("orbX", x);
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            int y = layoutParams.y;
            SharedPreferences prefs1 = PlayerUi.prefs;
            if (prefs1 != null) {
                SharedPreferences.Editor editor = prefs1.edit();
                if (editor != null) {
                    SharedPreferences.Editor editor1 = editor.putInt("orbY", y);
                    if (editor1 != null) {
                        editor1.apply();
                    }
                }
            }
            return true;
        }
        downX.element = motionEvent.getRawX();
        downY.element = motionEvent.getRawY();
        startX.element = layoutParams.x;
        startY.element = layoutParams.y;
        dragging.element = false;
        return true;
    }

    @Override // android.app.Service
    public void onDestroy() {
        removeOrb();
        // instance is cleared only if it still points to this service, so a newer connected
        // instance is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override // android.service.notification.NotificationListenerService
    public void onListenerConnected() {
        // instance is published before loading, so MainActivity can reach this service as soon as
        // the listener connects.
        instance = this;
        if (PlayerUi.prefs == null) {
            PlayerUi.prefs = getApplicationContext().getSharedPreferences("wg", 0);
        }
        LibraryManager library = LibraryManager.INSTANCE;
        LibraryManager.load(this);
        DiaryStore diary = DiaryStore.INSTANCE;
        DiaryStore.load(this);
        LinkedHashMap cache = ServerClient.serverTypes;
        File filesDir = getFilesDir();
        ServerClient.initGenDir(filesDir);
        if (((List) ServerClient.servers).isEmpty()) {
            ServerClient.loadServers();
        }
        MediaSessionTracker.initialize(this);
        syncOrb();
    }

    @Override // android.service.notification.NotificationListenerService
    public void onListenerDisconnected() {
        removeOrb();
        // Unlike onDestroy, this clears instance unconditionally.
        instance = null;
    }

    /**
     * The orb is off by default. It also needs the overlay permission, so if that permission is
     * revoked the orb is removed on the next sync.
     */
    public final void syncOrb() {
        boolean orbEnabled;
        SharedPreferences prefs = PlayerUi.prefs;
        if (prefs != null) {
            orbEnabled = prefs.getBoolean("orb", false);
        } else {
            orbEnabled = false;
        }
        if (orbEnabled && Settings.canDrawOverlays(this)) {
            showOrb();
        } else {
            removeOrb();
        }
    }
}
