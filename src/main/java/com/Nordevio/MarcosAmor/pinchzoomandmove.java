package com.Nordevio.MarcosAmor;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Pinch-zoom and move of a view: one finger drags it, two fingers scale it about their midpoint.
 * Each move raises eventName_Change(_layoutdata) in the module with the new layout; the module
 * applies it (this class does not move the view itself).
 */
public class pinchzoomandmove extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by all instances, as in the other classes.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    private ConcreteViewWrapper _view = null;
    private String _eventname = "";
    private Object _module = null;
    private int _tolerance = 0;
    private float _minscale = 0f;
    private float _maxscale = 0f;
    private float _speed = 0f;
    private boolean _limitborder = false;
    // The gesture under way: the followed pointers (0, 1 or 2), where they went down (screen
    // pixels), the view's layout then, the fingers' distance and the view's point under their midpoint.
    private int _count = 0;
    private final int[] _ids = new int[2];
    private final float[] _sx = new float[2];
    private final float[] _sy = new float[2];
    private int _sleft, _stop, _swidth, _sheight;
    private float _sdist, _px, _py;
    private boolean _moved = false;

    public static class _layoutdata {
        public boolean IsInitialized;
        public int Left;
        public int Top;
        public int Width;
        public int Height;

        public void Initialize() {
            IsInitialized = true;
            Left = 0;
            Top = 0;
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            return "[IsInitialized=" + IsInitialized + ", Left=" + Left + ", Top=" + Top + ", Width=" + Width + ", Height=" + Height + "]";
        }
    }

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Nordevio.MarcosAmor.pinchzoomandmove");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pinchzoomandmove.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        this._count = 0;
        this._moved = this.__c.False;
        return "";
    }

    /**
     * _tolerance: pixels a finger must move before the gesture counts (0: every move counts);
     * _minscale, _maxscale: the smallest and largest scale of the view's size at the pinch's start;
     * _speed: the pinch's sensitivity; _limitborder: keep the layout inside the view's parent.
     */
    public String _initialize(BA _ba, ConcreteViewWrapper _view, String _eventname, int _tolerance, float _minscale, float _maxscale, float _speed, boolean _limitborder, Object _module) throws Exception {
        innerInitialize(_ba);
        this._view = _view;
        this._eventname = _eventname;
        this._tolerance = _tolerance;
        this._minscale = _minscale;
        this._maxscale = _maxscale;
        this._speed = _speed;
        this._limitborder = _limitborder;
        this._module = _module;
        // Returning true keeps the gesture's later events coming to this view. Any earlier touch
        // listener is replaced.
        _view.getObject().setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                touch(e);
                return true;
            }
        });
        return "";
    }

    public String _setlimitborder(boolean _limit) throws Exception {
        this._limitborder = _limit;
        return "";
    }

    private void touch(MotionEvent e) {
        // Masked, so POINTER_DOWN and POINTER_UP are seen whatever the pointer's index.
        int a = e.getActionMasked();
        if (a == MotionEvent.ACTION_MOVE) {
            if (this._count > 0)
                move(e);
        } else if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            // Lifting the last finger or a cancel ends the gesture; moves are ignored until the
            // next down.
            this._count = 0;
        } else if (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_POINTER_DOWN || a == MotionEvent.ACTION_POINTER_UP) {
            // A finger more or less starts the gesture again from where the fingers and the view are.
            start(e, a == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1);
        }
    }

    /** Pointer positions are taken on the screen, so the view moving under the fingers does not feed back. */
    private void start(MotionEvent e, int skip) {
        // Raw coordinates exist only for the first pointer, so its raw-minus-local offset is
        // applied to all pointers.
        float ox = e.getRawX() - e.getX(), oy = e.getRawY() - e.getY();
        this._count = 0;
        float mx = 0, my = 0;
        // At most two pointers are followed. On POINTER_UP the lifting one is still in the event
        // and is skipped by its index.
        for (int i = 0; i < e.getPointerCount() && this._count < 2; i++) {
            if (i == skip)
                continue;
            this._ids[this._count] = e.getPointerId(i);
            this._sx[this._count] = e.getX(i) + ox;
            this._sy[this._count] = e.getY(i) + oy;
            // The midpoint stays in the view's own coordinates: it is the view's point under the
            // fingers.
            mx += e.getX(i) / 2;
            my += e.getY(i) / 2;
            this._count++;
        }
        this._sleft = this._view.getLeft();
        this._stop = this._view.getTop();
        this._swidth = this._view.getWidth();
        this._sheight = this._view.getHeight();
        this._moved = false;
        if (this._count == 2) {
            this._sdist = (float) Math.hypot(this._sx[1] - this._sx[0], this._sy[1] - this._sy[0]);
            this._px = mx;
            this._py = my;
        }
    }

    private void move(MotionEvent e) {
        float ox = e.getRawX() - e.getX(), oy = e.getRawY() - e.getY();
        float[] x = new float[2], y = new float[2];
        for (int k = 0; k < this._count; k++) {
            // If a followed pointer is missing from the event, the event is ignored.
            int i = e.findPointerIndex(this._ids[k]);
            if (i < 0)
                return;
            x[k] = e.getX(i) + ox;
            y[k] = e.getY(i) + oy;
            // With _tolerance 0, the first move already counts.
            if (Math.hypot(x[k] - this._sx[k], y[k] - this._sy[k]) >= this._tolerance)
                this._moved = true;
        }
        if (!this._moved)
            return;
        float l, t, w, h;
        if (this._count == 1) {
            l = this._sleft + x[0] - this._sx[0];
            t = this._stop + y[0] - this._sy[0];
            w = this._swidth;
            h = this._sheight;
        } else {
            float d = (float) Math.hypot(x[1] - x[0], y[1] - y[0]);
            // Fingers 100 px apart at the start and 150 now, with _speed 0.5: s = 1 + (1.5 - 1) *
            // 0.5 = 1.25. A zero start distance keeps the scale at 1 and avoids dividing by zero.
            float s = this._sdist == 0 ? 1 : 1 + (d / this._sdist - 1) * this._speed;
            s = Math.max(this._minscale, Math.min(this._maxscale, s));
            w = this._swidth * s;
            h = this._sheight * s;
            // The midpoint moves with the fingers and keeps the same point of the view under it.
            l = this._sleft + (x[0] + x[1] - this._sx[0] - this._sx[1]) / 2 + this._px * (1 - s);
            t = this._stop + (y[0] + y[1] - this._sy[0] - this._sy[1]) / 2 + this._py * (1 - s);
        }
        Object parent = this._view.getObject().getParent();
        if (this._limitborder && parent instanceof View) {
            float pw = ((View) parent).getWidth(), ph = ((View) parent).getHeight();
            // Shrinks the layout to fit the parent, keeping its aspect: 600x300 in 400x400 gives f
            // = 2/3, so 400x200. The height test can only lower f, so the width still fits.
            float f = 1;
            if (w > pw)
                f = pw / w;
            if (h * f > ph)
                f = ph / h;
            w *= f;
            h *= f;
            l = Math.max(0, Math.min(l, pw - w));
            t = Math.max(0, Math.min(t, ph - h));
        }
        _layoutdata ld = new _layoutdata();
        ld.Initialize();
        // Each layout is rounded once from the start layout, so rounding does not build up across
        // moves.
        ld.Left = Math.round(l);
        ld.Top = Math.round(t);
        ld.Width = Math.round(w);
        ld.Height = Math.round(h);
        Common.CallSubNew2(this.ba, this._module, this._eventname + "_Change", ld);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
