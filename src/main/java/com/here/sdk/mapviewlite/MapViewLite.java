package com.here.sdk.mapviewlite;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.here.sdk.R;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.gestures.GestureDetector;
import com.here.sdk.gestures.Gestures;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * MapViewLite displays a map rendered into a {@link GLSurfaceView}.
 *
 * <p>The map contains a {@link MapScene} and a {@link Camera}, both available after
 * {@link #onCreate(Bundle)} has been called. The hosting component forwards its lifecycle
 * through {@link #onCreate(Bundle)}, {@link #onPause()}, {@link #onResume()},
 * {@link #onLowMemory()} and {@link #onDestroy()}.
 */
public class MapViewLite extends FrameLayout {
    /**
     * All callbacks run on the GLSurfaceView render thread, not the UI thread.
     */
    private class SDKRenderer implements GLSurfaceView.Renderer {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
            mNativeRenderer.setupGl();
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int i, int i2) {
            // The pixel scale is set before resize so the new viewport is laid out with the
            // current display density.
            mNativeRenderer.setPixelScale(mDisplayMetrics.density);
            mNativeRenderer.resize(i, i2);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            final long curTime = System.nanoTime();
            // Nanoseconds to seconds: a 16,666,667 ns gap gives dt of about 0.0167.
            final float dt = (curTime - mTime) / 1000000000.0f;
            mTime = curTime;

            mNativeRenderer.updateRenderState(dt);
            mNativeRenderer.render();

            // Runs after render so the pixels read back belong to the frame just drawn.
            takePendingScreenshot(gl);
        }

        private void takePendingScreenshot(GL10 gl) {
            // The callback is written in captureScreenshot's queued event on this same thread, so
            // no locking is needed. Clearing it before reading means only one frame serves each
            // request.
            if (mScreenshotReadyCallback != null) {
                final CaptureScreenshotCallback callback = mScreenshotReadyCallback;
                mScreenshotReadyCallback = null;
                final Bitmap bitmap =
                        createBitmapFromGLSurface(mGlSurfaceView.getWidth(),
                                mGlSurfaceView.getHeight(), gl);
                // The bitmap is handed over on the main thread, never the GL thread.
                new Handler(Looper.getMainLooper()).post(() -> callback.onScreenshotCaptured(bitmap));
            }
        }
    }

    private static final int EGL_CONTEXT_VERSION = 2;
    private static final int EGL_CONFIG_R_BITS = 8;
    private static final int EGL_CONFIG_B_BITS = 8;
    private static final int EGL_CONFIG_G_BITS = 8;
    private static final int EGL_CONFIG_A_BITS = 0;
    private static final int EGL_CONFIG_DEPTH_BITS = 16;
    private static final int EGL_CONFIG_STENCIL_BITS = 0;
    private static final int EGL_CONFIG_MULTISAMPLES = 2;

    /**
     * SDK Offline engine instance of type SDKNativeEngine.
     *
     * <p> SDK Engine must be active and properly handled - for more details see MapViewLite
     * lifecyle.</p>
     */
    protected SDKNativeEngine mSDKEngine;

    /** @exclude */
    private GLSurfaceView mGlSurfaceView;
    /** @exclude */
    private MapRenderer mNativeRenderer;
    /** @exclude */
    private DisplayMetrics mDisplayMetrics;
    /** @exclude */
    private GestureDetector mGestureDetector;
    /** @exclude */
    private long mTime = System.nanoTime();
    /** @exclude */
    private MapOverlayManager mMapOverlayManager = new MapOverlayManager(this);
    /** @exclude */
    private boolean mContinuousRendering = false;
    /** @exclude */
    private boolean mSetZOrderOnTop = false;
    /** @exclude */
    private long mMaxTilesCacheSize;
    /** @exclude */
    private boolean mDeferredCacheClear = false;
    /** @exclude */
    private CaptureScreenshotCallback mScreenshotReadyCallback;

    /** @exclude */
    private final GLSurfaceView.Renderer mGLRenderer = new SDKRenderer();

    /** Represents a listener to handle the result of
     * {@link MapViewLite#captureScreenshot(CaptureScreenshotCallback)} method.
     */
    public interface CaptureScreenshotCallback {
        /** Invoked when a new screenshot is available.
         *
         * @param bitmap The captured Bitmap, or null if reading the pixels failed.
         */
        void onScreenshotCaptured(Bitmap bitmap);
    }

    /**
     * Constructs MapViewLite programmatically.
     *
     * @param context Reference to Context.
     */
    public MapViewLite(Context context) {
        this(context, null);
    }

    /**
     * Constructs MapViewLite programmatically.
     *
     * @param context Reference to Context.
     * @param attrs Reference to AttributeSet.
     */
    public MapViewLite(Context context, AttributeSet attrs) {
        this(context, attrs, /* defStyle = */ 0);
    }

    /**
     * Constructs MapViewLite programmatically.
     *
     * @param context Reference to Context.
     * @param attrs Reference to AttributeSet.
     * @param defStyle Explicit style to be applied.
     */
    public MapViewLite(Context context, AttributeSet attrs, int defStyle) {
        this(null, context, attrs, defStyle);
    }

    /**
     * Constructs MapViewLite programmatically.
     *
     * @param engine Reference to an SDK engine, or null to use the shared instance.
     * @param context Reference to Context.
     * @param attrs Reference to AttributeSet.
     * @param defStyle Explicit style to be applied.
     */
    public MapViewLite(SDKNativeEngine engine,
                       Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The styled attribute is read before initGLSurfaceView, which applies mSetZOrderOnTop.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MapViewLite, 0, 0);
        try {
            mSetZOrderOnTop = a.getBoolean(R.styleable.MapViewLite_setZOrderOnTop, false);
        } finally {
            a.recycle();
        }

        // The engine is resolved first so mMaxTilesCacheSize is set before onCreate builds the
        // renderer.
        initSDKEngine(engine);
        initGLSurfaceView();
    }

    /** @exclude */
    private void initGLSurfaceView() {
        mDisplayMetrics = getResources().getDisplayMetrics();
        mGlSurfaceView = new GLSurfaceView(getContext());
        mGlSurfaceView.setEGLContextClientVersion(EGL_CONTEXT_VERSION);
        mGlSurfaceView.setPreserveEGLContextOnPause(true);
        mGlSurfaceView.setEGLConfigChooser(new ConfigChooser(
                EGL_CONFIG_R_BITS, EGL_CONFIG_B_BITS, EGL_CONFIG_G_BITS, EGL_CONFIG_A_BITS,
                EGL_CONFIG_DEPTH_BITS, EGL_CONFIG_STENCIL_BITS, EGL_CONFIG_MULTISAMPLES));
        mGlSurfaceView.setPreserveEGLContextOnPause(true);
        mGlSurfaceView.setZOrderOnTop(mSetZOrderOnTop);
        addView(mGlSurfaceView);
    }

    /** @exclude */
    private void initSDKEngine(SDKNativeEngine engine) {
        mSDKEngine = engine;

        if (mSDKEngine == null) {
            // A null engine falls back to the shared instance.
            mSDKEngine = SDKNativeEngine.getSharedInstance();
        }

        // A negative configured cache size is clamped to 0.
        mMaxTilesCacheSize = Math.max(0L, mSDKEngine.getOptions().cacheSizeInBytes);
    }

    /**
     * Sets the context factory used to handle the allocation of the EGLContext.
     * See {@link GLSurfaceView#setEGLContextFactory(GLSurfaceView.EGLContextFactory)}.
     *
     * @param eglContextFactory Reference to an EGLContext factory.
     */
    public void setEGLContextFactory(GLSurfaceView.EGLContextFactory eglContextFactory) {
        // GLSurfaceView accepts a context factory only before setRenderer, so this must be called
        // before onCreate.
        mGlSurfaceView.setEGLContextFactory(eglContextFactory);
    }

    /**
     * Clears all loaded data from tiles cache. If called before {@link #onCreate(Bundle)},
     * the cache is cleared once the renderer is created.
     */
    public void clearTilesCache() {
        // Before onCreate there is no renderer, so the clear is remembered and done in onCreate.
        if (mNativeRenderer != null) {
            mNativeRenderer.clearTilesCache();
        } else {
            mDeferredCacheClear = true;
        }
    }

    /**
     * Gets the size of the tiles cache in bytes.
     *
     * @return Size of the tiles cache in bytes.
     */
    public long getTilesCacheSize() {
        // Stays 0 until onCreate has created the renderer.
        long cacheSizeInBytes = 0;

        if (mNativeRenderer != null) {
            cacheSizeInBytes = mNativeRenderer.getTilesCacheSize();
        }

        return cacheSizeInBytes;
    }

    /**
     * Gets the MapScene object associated with MapView.
     *
     * @return A MapScene object.
     */
    public MapScene getMapScene() {
        // Null before onCreate. The same applies to getCamera and getGestures.
        return mNativeRenderer != null ? mNativeRenderer.getMapScene() : null;
    }

    /**
     * Gets the {@link Camera} object associated with MapView.
     *
     * @return a Camera object.
     */
    public Camera getCamera() {
        return mNativeRenderer != null ? mNativeRenderer.getCamera() : null;
    }

    /**
     * Picks map items around a screen position.
     *
     * @param screenCoordinates {@link Point2D} Defines screen position to be picked.
     * @param radiusInPixels Defines radius around screenCoordinates to be picked in pixels.
     * @param pickMapItemsCallback Listener that is notified when results are available.
     */
    public void pickMapItems(
            Point2D screenCoordinates,
            double radiusInPixels,
            PickMapItemsCallback pickMapItemsCallback) {
        // Silently ignored before onCreate, so the callback is never invoked.
        if (mNativeRenderer != null) {
            mNativeRenderer.pickMapItems(
                    screenCoordinates, radiusInPixels, pickMapItemsCallback);
        }
    }

    /**
     * Adds a MapOverlay that is shown on top of the map view.
     *
     * @param mapOverlay A MapOverlay object.
     */
    public void addMapOverlay(MapOverlay<?> mapOverlay) {
        // The manager is nulled in onDestroy, after which the overlay calls do nothing and
        // getMapOverlays returns an empty list.
        if (mMapOverlayManager != null) {
            mMapOverlayManager.addMapOverlay(mapOverlay);
        }
    }

    /**
     * Removes a MapOverlay that is shown on top of the map view.
     *
     * @param mapOverlay A MapOverlay.
     */
    public void removeMapOverlay(MapOverlay<?> mapOverlay) {
        if (mMapOverlayManager != null) {
            mMapOverlayManager.removeMapOverlay(mapOverlay);
        }
    }

    /**
     * Gets a list of overlays, currently added to the map view.
     *
     * @return A Collection of MapOverlay items.
     */
    public List<MapOverlay> getMapOverlays() {
        return mMapOverlayManager != null
                ? mMapOverlayManager.getMapOverlays() : new ArrayList<>();
    }

    /**
     * Identifies gestures and triggers the appropriate callbacks
     * (among {@link com.here.sdk.gestures.GestureType})
     * in the Gestures object (as defined in {@link com.here.sdk.gestures.Gestures})
     * @param motionEvent Android MotionEvent object.
     * @return True if the event was consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        final boolean touchEventConsumed;

        // Once onCreate has built the detector, every touch event is reported as consumed; before
        // that none are.
        if (mGestureDetector != null) {
            mGestureDetector.processMotionEvent(motionEvent);
            touchEventConsumed = true;
        } else {
            touchEventConsumed = false;
        }

        return touchEventConsumed;
    }

    /**
     * Get the {@link Gestures} object associated with the MapViewLite
     * defining the individual supported Gestures (for e.g. SingleTapGesture).
     * @return Gestures object.
     */
    public Gestures getGestures() {
        return mGestureDetector != null ? mGestureDetector.getGestures() : null;
    }

    /**
     * Creates the native renderer and attaches it to the surface view.
     * @param savedInstanceState Reference to bundle. Not used - can be null.
     */
    public void onCreate(Bundle savedInstanceState) {
        // Must be called once, after construction: GLSurfaceView allows setRenderer only once per
        // view.
        final AndroidTangramPlatformBridge platformBridge = new AndroidTangramPlatformBridge(mGlSurfaceView);

        mNativeRenderer = new MapRenderer(
                platformBridge,
                mSDKEngine,
                mMaxTilesCacheSize);

        // Applies a clearTilesCache request made before the renderer existed.
        if (mDeferredCacheClear) {
            mNativeRenderer.clearTilesCache();
            mDeferredCacheClear = false;
        }

        // Configure the renderer
        mGlSurfaceView.setRenderer(mGLRenderer);
        // setRenderMode needs the render thread that setRenderer starts, so this order is fixed.
        // mContinuousRendering is read only here, so setRenderContinuously has an effect only
        // before onCreate.
        mGlSurfaceView.setRenderMode(mContinuousRendering
                ? GLSurfaceView.RENDERMODE_CONTINUOUSLY
                : GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mGestureDetector = new GestureDetector(mNativeRenderer.getGestureDetector());
    }

    /**
     * Suspends the map view's rendering thread until
     * {@link MapViewLite#onResume()} is triggered.
     */
    public void onPause() {
        mGlSurfaceView.onPause();
    }

    /**
     * Resumes the map view's rendering thread suspended
     * with {@link MapViewLite#onPause()}.
     */
    public void onResume() {
        mGlSurfaceView.onResume();
    }

    /**
     * Destroys a MapViewLite by disposing its native renderer.
     */
    public void onDestroy() {
        // Requires onCreate to have run; mNativeRenderer is used without a null check.
        mNativeRenderer.dispose();
        mMapOverlayManager = null;
        mSDKEngine = null;
    }

    /**
     * Frees some memory, which is no longer needed, to prevent a {@link OutOfMemoryError}.
     */
    public void onLowMemory() {
        if (mNativeRenderer != null) {
            mNativeRenderer.onLowMemory();
        }
    }

    /** @exclude */
    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();

        // Map state is saved only once the renderer exists; otherwise just the base view state is
        // returned.
        if (mNativeRenderer != null) {
            final byte[] viewState = mNativeRenderer.saveViewState();
            final byte[] layersState = getMapScene().saveLayersState();

            return new SavedState(superState, viewState, layersState);
        }

        return superState;
    }

    /** @exclude */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The map state is restored only into a created renderer. The base class always gets the
        // inner super state when the state is a SavedState.
        if (state instanceof SavedState && mNativeRenderer != null) {
            final SavedState savedState = (SavedState)state;

            super.onRestoreInstanceState(savedState.getSuperState());

            mNativeRenderer.restoreViewState(savedState.getViewState());
            getMapScene().restoreLayersState(savedState.getLayersState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /** @exclude */
    private static class SavedState extends View.BaseSavedState {
        private byte[] mViewState = null;
        private byte[] mLayersState = null;

        SavedState(Parcelable superState, byte[] viewState, byte[] layersState) {
            super(superState);

            mViewState = viewState;
            mLayersState = layersState;
        }

        /**
         * Must read the two arrays in the same order writeToParcel writes them. A null array
         * round-trips as null.
         */
        private SavedState(Parcel in) {
            super(in);

            mViewState = in.createByteArray();
            mLayersState = in.createByteArray();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);

            out.writeByteArray(mViewState);
            out.writeByteArray(mLayersState);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public MapViewLite.SavedState createFromParcel(Parcel in) {
                        return new MapViewLite.SavedState(in);
                    }

                    @Override
                    public MapViewLite.SavedState[] newArray(int size) {
                        return new MapViewLite.SavedState[size];
                    }
                };

        public byte[] getViewState() {
            return mViewState;
        }

        public byte[] getLayersState() {
            return mLayersState;
        }
    }

    /**
     * Captures a screenshot of the current map content.
     *
     * The method is asynchronous. The caller will receive a delayed notification in @callback.
     *
     * @param callback Contains a callback object.
     */
    public void captureScreenshot(final CaptureScreenshotCallback callback) {
        // Queued to the GL thread so the callback is set on the thread that reads it.
        // requestRender forces a frame even in RENDERMODE_WHEN_DIRTY.
        mGlSurfaceView.queueEvent(() -> {
            mScreenshotReadyCallback = callback;
            mGlSurfaceView.requestRender();
        });
    }

    /**
     * Sets the watermark position.
     *
     * @param position Watermark position on map rectangle.
     * @param margin Watermark margin from one side in every dimension; negative values are
     * treated as 0.
     */
    public void setWatermarkPosition(WatermarkPlacement position, int margin) {
        if (mNativeRenderer != null) {
            // Negative margins become 0, and the int is widened to the native long.
            mNativeRenderer.setWatermarkPosition(position, Math.max(0, margin));
        }
    }

    /** @exclude */
    // @exclude
    private void setRenderContinuously() {
        mContinuousRendering = true;
    }

    /** @exclude */
    private Bitmap createBitmapFromGLSurface(int w, int h, GL10 gl) {
        final int pixelDataSize = w * h;
        final int bitmapBuffer[] = new int[pixelDataSize];
        final int bitmapSource[] = new int[pixelDataSize];
        final IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);

        ((Buffer) intBuffer).position(0);

        try {
            // glReadPixels fills rows bottom-up, while Bitmap rows run top-down.
            gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);

            // Converting rgba to argb, flipping rows vertically
            for (int i = 0; i < h; i++) {
                int k = i * w;
                // Row i of the read buffer becomes row h-i-1; with h = 3, row 0 lands in row 2.
                int m = (h - i - 1) * w;

                for (int j = 0; j < w; j++) {
                    int pix = bitmapBuffer[k + j];
                    int red = (pix) & 0xff;
                    int blue = (pix >> 16) & 0xff;
                    // On a little-endian device each read int holds bytes R,G,B,A as 0xAABBGGRR,
                    // so only red and blue swap. Opaque red 0xFF0000FF becomes 0xFFFF0000 in ARGB.
                    int srcGreenWithAlpha = pix & 0xff00ff00;
                    bitmapSource[m + j] = srcGreenWithAlpha | (red << 16) | blue;
                }
            }
        } catch (GLException e) {
            e.printStackTrace();
            // A failed read yields a null bitmap, which is then passed to the callback.
            return null;
        }

        return Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
    }
}
