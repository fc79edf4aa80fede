/*
 * GL surface view that previews frames through a FrameRenderer and applies a swappable filter to
 * them. It saves a filtered still by handing a decoded bitmap to the renderer and passing the
 * result to SaveVideoImageService. The renderer reports its surface texture and finished bitmaps
 * through observables, and the view mirrors the texture in its own fields and republishes it to
 * listeners. Once an aspect ratio is set, the measured size is forced to it. onPause tears down
 * the surface subscription and onResume rebuilds it, so the availability flag follows surfaces
 * created while the view is resumed.
 */
package com.miderex.pictar.camera;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Size;
import android.widget.Toast;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.filters.BWHardEdgeFilter;
import com.miderex.pictar.filters.BlackAndWhiteFilter;
import com.miderex.pictar.filters.BrightnessFilter;
import com.miderex.pictar.filters.ContrastFilter;
import com.miderex.pictar.filters.DefaultFilter;
import com.miderex.pictar.filters.HazeFilter;
import com.miderex.pictar.filters.HueFilter;
import com.miderex.pictar.filters.LevelsFilter;
import com.miderex.pictar.filters.PosterizeFilter;
import com.miderex.pictar.filters.RgbFilter;
import com.miderex.pictar.filters.SaturationFilter;
import com.miderex.pictar.filters.SepiaFilter;
import com.miderex.pictar.filters.SwirlFilter;
import com.miderex.pictar.filters.VignetteFilter;
import com.miderex.pictar.filters.XrayFilter;
import com.miderex.pictar.repository.Preferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AutoFitTextureView extends GLSurfaceView {


    /**
     * A zero in either ratio dimension means no ratio is set, so onMeasure falls back to the size
     * the parent offers.
     */
    public static final int NO_HEIGHT = 0;
    public static final int NO_WIDTH = 0;

    Context context;

    @Inject
    Preferences prefs;

    /**
     * Relays each surface texture from the renderer to outside listeners; a PublishSubject does
     * not replay, so a listener added later misses textures already emitted.
     */
    private PublishSubject<SurfaceTexture> surfaceTextureAvailableListener = PublishSubject.create();

    private SurfaceTexture surfaceTexture;
    private int mRatioWidth = NO_WIDTH;
    private int mRatioHeight = NO_HEIGHT;

    /**
     * True while the latest texture reported by the renderer is non-null; reset to false in
     * onPause.
     */
    private boolean available = false;
    /**
     * Holds the surface subscription; it is nulled in onPause and recreated in onResume.
     */
    private CompositeDisposable compositeDisposable;
    private FrameRenderer renderer;
    private DefaultFilter filter;

    /**
     * Read from the first styleable attribute; every filter built by this view and the renderer
     * itself get this same flag.
     */
    private boolean isBitmap = false;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needs PictarApplication.onCreate to have built the component, otherwise
        // getAppComponent() returns null and this call throws.
        PictarApplication.getAppComponent().inject(this);
        init(context, attrs);
        this.context = context;
    }

    public AutoFitTextureView(Context context) {
        this(context, null);
        this.context = context;
        PictarApplication.getAppComponent().inject(this);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 below is the first attribute of the AutoFitTextureView styleable; recycle in the
        // finally block frees the TypedArray even if reading fails.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AutoFitTextureView, 0, 0);
        try {
            isBitmap = typedArray.getBoolean(0, false);
        } finally {
            typedArray.recycle();
        }

        filter = new DefaultFilter(isBitmap);

        // The renderer must exist before the subscriptions below are made. With
        // RENDERMODE_WHEN_DIRTY, frames are drawn only when the surface is created or
        // requestRender is called.
        renderer = new FrameRenderer(this, isBitmap, filter);
        // OpenGL ES 2.0 is requested here because GLSurfaceView accepts the client version only
        // before setRenderer.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        initCompositeDisposable();
        initSurfaceObservable();
        initBitmapReadyObservable();
    }

    private void initCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed())
            compositeDisposable = new CompositeDisposable();
    }


    private void initSurfaceObservable() {
        // The field is stored first, so listeners notified next can already read it through
        // getSurfaceTexture(); availability is set last. doOnSubscribe puts the subscription into
        // the composite so onPause can dispose it. The empty error handler swallows errors, and an
        // error also ends this stream.
        renderer.getOnSurfaceCreatedObservable()
                .doOnNext(surfaceTexture -> this.surfaceTexture = surfaceTexture)
                .doOnNext(surfaceTextureAvailableListener::onNext)
                .doOnNext(surfaceTexture -> this.available = surfaceTexture != null)
                .doOnSubscribe(compositeDisposable::add)
                .subscribe(t -> {
                }, e -> {
                });
    }

    private void initBitmapReadyObservable() {
        // This subscription is made once in init, is not added to the composite and is not renewed
        // in onResume, so pausing does not stop it.
        renderer.getBitmapReadyObservable()
                .doOnNext(this::startImageSaveInService)
                .subscribe(it -> {
                }, e -> {
                });
    }

    public void setFilterFirstParam(Float newValue) {
        filter.setFirstParameter(newValue);
    }

    public void setFilterSecondParam(Float newValue) {
        filter.setSecondParameter(newValue);
    }

    /**
     * Ids -1 and 0 to 13 each install a new filter built with the view's bitmap flag. Any other id
     * keeps the current filter object and hands it to the renderer again, and a null id throws
     * when the switch unboxes it. For example, changeFilter(4) installs a new SepiaFilter, and
     * later setFilterFirstParam calls act on that sepia instance.
     */
    public void changeFilter(Integer filterId) {
        switch (filterId) {
            case -1:
                filter = new DefaultFilter(isBitmap);
                break;
            case 0:
                filter = new SwirlFilter(isBitmap);
                break;
            case 1:
                filter = new PosterizeFilter(isBitmap);
                break;
            case 2:
                filter = new BWHardEdgeFilter(isBitmap);
                break;
            case 3:
                filter = new XrayFilter(isBitmap);
                break;
            case 4:
                filter = new SepiaFilter(isBitmap);
                break;
            case 5:
                filter = new BlackAndWhiteFilter(isBitmap);
                break;
            case 6:
                filter = new HueFilter(isBitmap);
                break;
            case 7:
                filter = new HazeFilter(isBitmap);
                break;
            case 8:
                filter = new RgbFilter(isBitmap);
                break;
            case 9:
                filter = new LevelsFilter(isBitmap);
                break;
            case 10:
                filter = new BrightnessFilter(isBitmap);
                break;
            case 11:
                filter = new ContrastFilter(isBitmap);
                break;
            case 12:
                filter = new SaturationFilter(isBitmap);
                break;
            case 13:
                filter = new VignetteFilter(isBitmap);
                break;
        }

        switchFilter(filter);
    }

    private void switchFilter(DefaultFilter filter) {
        renderer.setFilter(filter);
    }

    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public void onPause() {
        // The renderer is paused before the subscriptions are dropped and before super.onPause
        // stops the GL thread.
        renderer.onPause();

        if (compositeDisposable != null) {
            // Setting the field to null afterwards is the signal onResume checks to know it must
            // subscribe again.
            compositeDisposable.clear();
            compositeDisposable.dispose();
            compositeDisposable = null;
        }

        available = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // The surface subscription made in init is renewed here before the GL thread restarts,
        // so surface events after a pause are re-tracked; a first resume keeps the one from init.
        if (compositeDisposable == null) {
            // The composite must exist before initSurfaceObservable, because
            // compositeDisposable::add is bound when that chain is built and a null reference
            // there would throw.
            initCompositeDisposable();
            initSurfaceObservable();
        }
        super.onResume();
        renderer.onResume();
    }

    public void saveFilteredImage(File image) {
        String imagePath = image.getAbsolutePath();
        try {
            // An OutOfMemoryError from decoding a large file is caught and shown as a toast. A
            // file that cannot be decoded gives a null bitmap, which is still passed to the
            // renderer and later reported through startImageSaveInService.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            renderer.setBitmap(bitmap, imagePath);
            // Will lead to calling "onDrawFrame"
            requestRender();
        } catch (OutOfMemoryError error) {
            Toast.makeText(context, R.string.cant_save_image, Toast.LENGTH_LONG).show();
        }

    }

    public Observable<SurfaceTexture> getSurfaceTextureAvailableListener() {
        // Each call returns a shared view of the hot subject, so no earlier texture is replayed to
        // a new subscriber.
        return surfaceTextureAvailableListener.share();
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Sets the size this view is measured to and saves it to the preferences.
     *
     * @param newSize Size to measure the view to
     */
    public void setAspectRatio(Size newSize) {
        // Zero is accepted and clears the ratio, since onMeasure treats a zero dimension as unset.
        if (newSize.getWidth() < 0 || newSize.getHeight() < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }

        mRatioWidth = newSize.getWidth();
        mRatioHeight = newSize.getHeight();

        //Save selected aspect ratio to shared preferences
        prefs.saveRatioHeight(newSize.getHeight());
        prefs.saveRatioWidth(newSize.getWidth());

        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurement from super.onMeasure is overridden right after by setMeasuredDimension,
        // and the stored ratio values are used as pixel sizes. For example, with 1080x1920 stored,
        // the view measures 1080x1920 whatever the spec offers; with either value 0 it takes the
        // spec sizes, such as 720x1280.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(mRatioWidth, mRatioHeight);
        }
    }

    /**
     * A non-null bitmap is placed in SaveVideoImageService through its static saveBitmap, and only
     * the path travels in the intent under the key "filePath". A null bitmap shows a toast
     * instead; the one-millisecond timer with observeOn puts the toast on the main thread whatever
     * thread delivered the pair.
     */
    private void startImageSaveInService(Pair<Bitmap, String> bitmapStringPair) {
        if (bitmapStringPair.first != null) {
            Intent saveBitmapIntent = new Intent(getContext(), SaveVideoImageService.class);
            Bundle b = new Bundle();
            SaveVideoImageService.saveBitmap(bitmapStringPair.first);
            b.putSerializable("filePath", bitmapStringPair.second);
            saveBitmapIntent.putExtras(b);
            saveBitmapIntent.setAction("Start save image");
            getContext().startService(saveBitmapIntent);
        } else
            Observable.timer(1, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> Toast.makeText(context, R.string.cant_save_image,
                            Toast.LENGTH_SHORT).show(), error -> {
                    });
    }
}
