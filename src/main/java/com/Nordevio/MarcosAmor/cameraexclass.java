package com.Nordevio.MarcosAmor;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The camera of the editor, over android.hardware.Camera: the preview is shown in a SurfaceView
 * that fills the given panel, and the events Ready(success) and PictureTaken(data) are raised in
 * the module as eventName_Ready and eventName_PictureTaken.
 */
@SuppressWarnings("deprecation")
public class cameraexclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first one to initialise loads the class's sub table, and later
     * ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /** True when the open camera faces the user (read back after _initialize). */
    public boolean _front = false;
    private Camera _camera = null;
    private Camera.Parameters _params = null;
    private SurfaceView _sv = null;
    private Object _module = null;
    private String _eventname = "";
    // _surfaceready: the SurfaceView's surface exists; _readyraised: Ready(true) was raised for the
    // open camera; _previewing: the app wants the preview running; _taking: a picture is on its way.
    private boolean _surfaceready = false;
    private boolean _readyraised = false;
    private boolean _previewing = false;
    private boolean _taking = false;

    public static class _camerasize {
        public boolean IsInitialized;
        public int Width;
        public int Height;

        public void Initialize() {
            IsInitialized = true;
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            return "[IsInitialized=" + IsInitialized + ", Width=" + Width + ", Height=" + Height + "]";
        }
    }

    /**
     * The BA is built once per instance, but class_globals runs on every call, so each _initialize
     * resets _front before the camera is chosen.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.Nordevio.MarcosAmor.cameraexclass");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // Under the shell-mode runtime check class_globals is invoked by reflection; otherwise it
        // is raised as an event.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", cameraexclass.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public String _class_globals() throws Exception {
        this._front = this.__c.False;
        return "";
    }

    private final SurfaceHolder.Callback _callback = new SurfaceHolder.Callback() {
        public void surfaceCreated(SurfaceHolder holder) {
            _surfaceready = true;
            attachPreview();
        }

        // Nothing is done on a size or format change, so the preview keeps the camera's preview
        // size.
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            _surfaceready = false;
            // Stopping the preview during a shot would drop its picture callback.
            if (_camera != null && !_taking)
                _camera.stopPreview();
        }
    };

    /**
     * Opens the front or the back camera as asked, or the first one there is when the asked one is
     * missing (_front tells which is open), and shows its preview in the panel. Ready(true) is
     * raised once the preview can start (when the panel's surface exists), Ready(false) at once
     * when no camera opens.
     */
    public String _initialize(BA _ba, PanelWrapper _panel, boolean _frontcamera, Object _module, String _eventname) throws Exception {
        innerInitialize(_ba);
        this._module = _module;
        this._eventname = _eventname;
        // Releasing first also clears _readyraised, so the new camera raises Ready(true) again.
        _release();
        int _want = _frontcamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int _n = Camera.getNumberOfCameras();
        int _id = -1;
        Camera.CameraInfo _info = new Camera.CameraInfo();
        // Stops at the first camera of the asked facing; _info then holds that camera's info.
        for (int i = 0; i < _n && _id < 0; i++) {
            Camera.getCameraInfo(i, _info);
            if (_info.facing == _want)
                _id = i;
        }
        // With no match, _info holds the last camera's info, so camera 0's is read again. With no
        // camera at all, _id stays -1 and Ready(false) follows.
        if (_id < 0 && _n > 0) {
            _id = 0;
            Camera.getCameraInfo(0, _info);
        }
        if (_id >= 0) {
            try {
                // Camera.open throws a RuntimeException when the camera is busy or unavailable;
                // that counts as no camera.
                this._camera = Camera.open(_id);
            } catch (RuntimeException e) {
                this.__c.Log("camera " + _id + " does not open: " + e);
                this._camera = null;
            }
        }
        this._front = this._camera != null && _info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        if (this._camera == null) {
            raise("_Ready", false);
            return "";
        }
        this._params = this._camera.getParameters();
        // The preview upright on the screen, whatever the sensor's mounting and the display's rotation.
        int _degrees = ((WindowManager) this.ba.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
        // The front preview is mirrored, hence the other formula. Back sensor at 90 with the
        // display at 90: (90 - 90 + 360) % 360 = 0. Front sensor at 270 with the display at 0:
        // (360 - 270) % 360 = 90.
        this._camera.setDisplayOrientation(this._front ? (360 - (_info.orientation + _degrees) % 360) % 360
                : (_info.orientation - _degrees + 360) % 360);
        // A new SurfaceView is made only when there is none or it sits in another panel; the old
        // one leaves its parent first.
        if (this._sv == null || this._sv.getParent() != _panel.getObject()) {
            if (this._sv != null && this._sv.getParent() instanceof ViewGroup)
                ((ViewGroup) this._sv.getParent()).removeView(this._sv);
            this._sv = new SurfaceView(this.ba.context);
            // The new surface does not exist until surfaceCreated, which sets this again.
            this._surfaceready = false;
            // Push buffers were required for a camera preview on old Android versions; newer ones
            // set the type by themselves.
            this._sv.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            this._sv.getHolder().addCallback(this._callback);
            _panel.AddView(this._sv, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A surface kept from an earlier camera (front/back switch) serves the new one at once.
        if (this._surfaceready)
            attachPreview();
        return "";
    }

    /** The surface exists: the open camera draws into it, and Ready(true) goes out once per camera. */
    private void attachPreview() {
        if (this._camera == null)
            return;
        try {
            this._camera.setPreviewDisplay(this._sv.getHolder());
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // The first attach only raises Ready(true) and leaves the start to StartPreview. A later
        // attach, after the surface came back, restarts a preview that was wanted.
        if (!this._readyraised) {
            this._readyraised = true;
            raise("_Ready", true);
        } else if (this._previewing) {
            this._camera.startPreview();
        }
    }

    /**
     * The sub called is eventName plus the suffix, as "cam" + "_Ready" = "cam_Ready".
     */
    private void raise(String event, Object arg) {
        Common.CallSubNew2(this.ba, this._module, this._eventname + event, arg);
    }

    public String _startpreview() throws Exception {
        if (this._camera == null)
            return "";
        // Without a surface only the wish is recorded.
        this._previewing = true;
        if (this._surfaceready)
            this._camera.startPreview();
        return "";
    }

    public String _stoppreview() throws Exception {
        if (this._camera == null)
            return "";
        this._previewing = false;
        this._camera.stopPreview();
        return "";
    }

    /**
     * The SurfaceView is kept, so its surface can serve the next camera.
     */
    public String _release() throws Exception {
        if (this._camera != null) {
            this._camera.release();
            this._camera = null;
        }
        this._params = null;
        this._readyraised = false;
        this._previewing = false;
        this._taking = false;
        return "";
    }

    /**
     * Takes a JPEG picture; PictureTaken(data) is raised with its bytes, and the preview, which
     * the camera stops for the shot, starts again afterwards.
     */
    public String _takepicture() throws Exception {
        // The callback compares against this copy, so the preview restarts only if the same camera
        // is still open.
        final Camera _c = this._camera;
        if (_c == null)
            return "";
        // Set before the call so that a surface destroyed during the shot does not stop the
        // preview.
        this._taking = true;
        try {
            _c.takePicture(new Camera.ShutterCallback() {
                public void onShutter() {
                }
            }, null, new Camera.PictureCallback() {
                public void onPictureTaken(byte[] data, Camera camera) {
                    _taking = false;
                    raise("_PictureTaken", data);
                    if (_camera == _c && _previewing && _surfaceready)
                        _c.startPreview();
                }
            });
        } catch (RuntimeException e) {
            this._taking = false;
            throw e;
        }
        return "";
    }

    public String _savepicturetofile(byte[] _data, String _dir, String _filename) throws Exception {
        // With false, an existing file is overwritten; the stream is closed even when the write
        // fails.
        File.OutputStreamWrapper _out = Common.File.OpenOutput(_dir, _filename, false);
        try {
            _out.getObject().write(_data);
        } finally {
            _out.Close();
        }
        return "";
    }

    /**
     * Needs an open camera. A null list from the camera gives an empty array.
     */
    public _camerasize[] _getsupportedpicturessizes() throws Exception {
        java.util.List<Camera.Size> _sizes = this._params.getSupportedPictureSizes();
        _camerasize[] _r = new _camerasize[_sizes == null ? 0 : _sizes.size()];
        for (int i = 0; i < _r.length; i++) {
            _r[i] = new _camerasize();
            _r[i].Initialize();
            _r[i].Width = _sizes.get(i).width;
            _r[i].Height = _sizes.get(i).height;
        }
        return _r;
    }

    /**
     * This and the other setters change only the kept parameters; CommitParameters applies them.
     */
    public String _setpicturesize(int _width, int _height) throws Exception {
        this._params.setPictureSize(_width, _height);
        return "";
    }

    /**
     * Camera.Parameters takes a quality from 1 to 100.
     */
    public String _setjpegquality(int _quality) throws Exception {
        this._params.setJpegQuality(_quality);
        return "";
    }

    /** Applies the parameters set since the camera opened. */
    public String _commitparameters() throws Exception {
        // setParameters throws a RuntimeException when the camera does not support a value.
        this._camera.setParameters(this._params);
        return "";
    }

    /** Near, optimal and far focus distances in metres (0 where the camera reports none). */
    public float[] _getfocusdistances() throws Exception {
        float[] _f = new float[3];
        if (this._params != null)
            this._params.getFocusDistances(_f);
        return _f;
    }

    /** The flash modes, or an uninitialised List when the camera has none. */
    public List _getsupportedflashmodes() throws Exception {
        List _l = new List();
        java.util.List<String> _modes = this._params == null ? null : this._params.getSupportedFlashModes();
        if (_modes != null && !_modes.isEmpty()) {
            _l.Initialize();
            for (String _m : _modes)
                _l.Add(_m);
        }
        return _l;
    }

    public String _getflashmode() throws Exception {
        return this._params.getFlashMode();
    }

    public String _setflashmode(String _mode) throws Exception {
        this._params.setFlashMode(_mode);
        return "";
    }

    public boolean _iszoomsupported() throws Exception {
        return this._params != null && this._params.isZoomSupported();
    }

    /**
     * Zoom runs from 0 to this value; check IsZoomSupported first.
     */
    public int _getmaxzoom() throws Exception {
        return this._params.getMaxZoom();
    }

    public String _setzoom(int _zoom) throws Exception {
        this._params.setZoom(_zoom);
        return "";
    }

    /**
     * Every sub answers SubNotFound here; only the sender is recorded.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
