/*
 * The floating orb's touch handling: every event goes to NowListener's drag, snap and tap handler
 * with the holders NowListener shares for one gesture (down point, start position, dragging flag).
 */
package app.service;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.jaltalia.weiguang.service.NowListener;

import kotlin.jvm.internal.Ref;

public final class OrbTouchListener implements View.OnTouchListener {
    /**
     * downX, downY, startX, startY and dragging are Ref boxes, so what the handler writes while
     * handling one event is there for the next events of the same gesture.
     */
    public final Ref.FloatRef downX;
    public final Ref.FloatRef downY;
    public final Ref.IntRef startX;
    public final WindowManager.LayoutParams params;
    public final Ref.IntRef startY;
    public final Ref.BooleanRef dragging;
    public final int touchSlop;
    public final WindowManager windowManager;
    public final OrbView orb;
    public final NowListener service;
    public final int size;

    /**
     * Only stores the arguments; the same instance, and so the same holders, serve every event the
     * view delivers.
     */
    public OrbTouchListener(Ref.FloatRef downX, Ref.FloatRef downY, Ref.IntRef startX, WindowManager.LayoutParams params, Ref.IntRef startY, Ref.BooleanRef dragging, int touchSlop, WindowManager windowManager, OrbView orb, NowListener service, int size) {
        this.downX = downX;
        this.downY = downY;
        this.startX = startX;
        this.params = params;
        this.startY = startY;
        this.dragging = dragging;
        this.touchSlop = touchSlop;
        this.windowManager = windowManager;
        this.orb = orb;
        this.service = service;
        this.size = size;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The handler's result is returned as it is; for View.OnTouchListener, returning true on
        // ACTION_DOWN is what keeps the later move and up events of that gesture coming here.
        return NowListener.access$onOrbTouch(downX, downY, startX, params, startY, dragging, touchSlop, windowManager, orb, service, size, view, event);
    }
}
