/*
 * Shows a web page inside a panel that is centred over a parent activity or panel and starts
 * hidden. Call _initialize first: it builds the BA context, resets the fields through
 * class_globals, adds and lays out the panel, and returns false for an unsupported parent. The
 * usual order after that is _seturl, then _load, then _show, since _load reads the stored _surl.
 * _show, _hide and _bt_exit_click keep the panel's visibility and the _nshown flag in step. Links
 * into play.google.com open through a VIEW intent instead of loading in the WebView.
 */
package com.Nordevio.MarcosAmor;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class autopubli extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares it; the first innerInitialize fills it from this class's
     * methods, and later instances pass the already filled map to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public LabelWrapper _lb_titulo = null;
    public WebViewWrapper _webview1 = null;
    public ButtonWrapper _bt_exit = null;
    public PanelWrapper _pnlfondo = null;
    public boolean _nshown = false;
    public String _surl = "";
    public main _main = null;
    public imagenes _imagenes = null;
    public functions _functions = null;

    /**
     * A BA is built only while this.ba is null, but class_globals runs on every call, so calling
     * it again resets all the fields below.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Nordevio.MarcosAmor.autopubli");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode _class_globals is called through reflection; otherwise it is reached by
        // raising the class_globals event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", autopubli.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Hides the panel and stops loading; _getshown reports false after this, as after _hide.
     */
    public String _bt_exit_click() throws Exception {
        this._pnlfondo.setVisible(this.__c.False);
        this._nshown = this.__c.False;
        this._webview1.StopLoading();
        this.__c.DoEvents();
        return "";
    }

    /**
     * Stops any current load before reloading _surl, so the page returns to the URL last given to
     * _seturl.
     */
    public String _bt_home_click() throws Exception {
        this._webview1.StopLoading();
        this._webview1.LoadUrl(this._surl);
        return "";
    }

    public String _class_globals() throws Exception {
        this._lb_titulo = new LabelWrapper();
        this._webview1 = new WebViewWrapper();
        this._bt_exit = new ButtonWrapper();
        this._pnlfondo = new PanelWrapper();
        this._nshown = this.__c.False;
        this._surl = "";
        return "";
    }

    public boolean _getshown() throws Exception {
        return this._nshown;
    }

    public String _hide() throws Exception {
        this._pnlfondo.setVisible(this.__c.False);
        this._nshown = this.__c.False;
        return "";
    }

    /**
     * The panel is centred in the parent, and the offsets are truncated to int. For example, a
     * parent 720 wide with _width 600 gives (720 - 600) / 2 = 60 as left; a width of 601 gives
     * 59.5, which becomes 59.
     */
    public boolean _initialize(BA ba, Object _parent, float _width, float _height) throws Exception {
        float _top;
        float _left;
        innerInitialize(ba);
        this._pnlfondo.Initialize(this.ba, "pnlFondo");
        // An activity layout is checked first; anything else must wrap a ViewGroup, or the method
        // logs and returns false without adding the panel.
        if (_parent instanceof BALayout) {
            ActivityWrapper _calling_activity = new ActivityWrapper();
            _calling_activity.setObject((BALayout) _parent);
            _left = (float) ((_calling_activity.getWidth() - _width) / 2.0d);
            _top = (float) ((_calling_activity.getHeight() - _height) / 2.0d);
            _calling_activity.AddView(this._pnlfondo.getObject(), (int) _left, (int) _top, (int) _width, (int) _height);
        } else {
            if (!_ispanel((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), _parent))) {
                this.__c.Log("Parent must be an activity or a panel.");
                return false;
            }
            PanelWrapper _calling_panel = new PanelWrapper();
            _calling_panel.setObject((ViewGroup) _parent);
            _calling_panel.BringToFront();
            _left = (float) ((_calling_panel.getWidth() - _width) / 2.0d);
            _top = (float) ((_calling_panel.getHeight() - _height) / 2.0d);
            _calling_panel.AddView(this._pnlfondo.getObject(), (int) _left, (int) _top, (int) _width, (int) _height);
            // Only the panel branch does this, and it turns the parent panel white, not the added
            // one.
            _calling_panel.setColor(Common.Colors.rgb(255, 255, 255));
        }
        // Hidden both before and after LoadLayout, so the panel stays invisible until _show is
        // called.
        this._pnlfondo.setVisible(this.__c.False);
        this._pnlfondo.LoadLayout("ly_autopubli", this.ba);
        this._pnlfondo.setVisible(this.__c.False);
        return this.__c.True;
    }

    /**
     * Reports the panel's current visibility, not whether the page has finished loading.
     */
    public boolean _isloaded() throws Exception {
        return this._pnlfondo.getVisible();
    }

    public boolean _ispanel(ConcreteViewWrapper _p) throws Exception {
        return _p.getObjectOrNull() instanceof ViewGroup;
    }

    /**
     * Does not show the panel; if _seturl was never called, _surl is still the empty string from
     * class_globals.
     */
    public String _load() throws Exception {
        this._webview1.LoadUrl(this._surl);
        return "";
    }

    public String _mywebview_pagefinished(String _url) throws Exception {
        return "";
    }

    public String[] _mywebview_userandpasswordrequired(String _host, String _realm) throws Exception {
        return null;
    }

    public String _setbuttontext(String _sbuttontext) throws Exception {
        this._bt_exit.setText(BA.ObjectToCharSequence(_sbuttontext));
        return "";
    }

    public String _settextsize(int _nsize) throws Exception {
        this._lb_titulo.setTextSize(_nsize);
        this._bt_exit.setTextSize(_nsize);
        return "";
    }

    public String _settitulo(String _stitulo) throws Exception {
        this._lb_titulo.setText(BA.ObjectToCharSequence(_stitulo));
        return "";
    }

    public String _seturl(String _surl) throws Exception {
        this._surl = _surl;
        return "";
    }

    public String _show() throws Exception {
        this._pnlfondo.setVisible(this.__c.True);
        this._nshown = this.__c.True;
        return "";
    }

    public String _unload() throws Exception {
        this._webview1.StopLoading();
        return "";
    }

    /**
     * The match is a substring test anywhere in the URL. Returning true tells the WebView the URL
     * was handled here and the intent opened it; false lets the WebView load it itself.
     */
    public boolean _webview1_overrideurl(String _url) throws Exception {
        this.__c.Log("override");
        if (!_url.contains("play.google.com")) {
            return this.__c.False;
        }
        IntentWrapper _i = new IntentWrapper();
        _i.Initialize("android.intent.action.VIEW", _url);
        this.__c.StartActivity(this.ba, _i.getObject());
        return this.__c.True;
    }

    /**
     * Records the sender and then reports every sub as not found.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
