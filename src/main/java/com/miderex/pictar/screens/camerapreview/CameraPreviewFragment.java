/*
 * Hosts the camera preview screen: it inflates the layout, binds views, builds the presenter
 * through the application's dependency graph and forwards each lifecycle callback to it. The
 * preview is constrained either to the whole parent layout or to a smaller view finder.
 * decreaseContainerSize and increaseContainerSize switch between the two by editing one shared
 * ConstraintSet, which is cloned from the parent layout and applied back to it. While the preview
 * is in the small view finder, each arrow press proposes a counter value one
 * VIEW_FINDER_MOVING_STEP away. The counter changes only if the presenter accepts that value,
 * which is then sent on as the new preview location.
 */
package com.miderex.pictar.screens.camerapreview;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.miderex.pictar.MainActivity;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.camera.AutoFitTextureView;
import com.miderex.pictar.hippocode.views.VisibilityFixImageView;
import com.miderex.pictar.screens.basic.BasicFragment;
import com.miderex.pictar.screens.camerapreview.injection.CameraPreviewModule;
import com.miderex.pictar.utils.MyLog;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class CameraPreviewFragment extends BasicFragment implements CameraPreviewContract.View {


    /**
     * Amount one arrow press adds to or takes from a move counter. For example, three top-arrow
     * presses from 0.20 give about 0.23, subject to float rounding.
     */
    public static final float VIEW_FINDER_MOVING_STEP = 0.01f;
    /**
     * Margin used on all four edges when the preview is reconnected, so it fills its container
     * edge to edge.
     */
    public static final int NO_MARGIN = 0;

    @BindView(R.id.father)
    ConstraintLayout fatherLayout;

    @Inject
    CameraPreviewContract.UserActionsListener presenter;
    @BindView(R.id.tvCameraPreview)
    AutoFitTextureView tvCameraPreview;

    @BindView(R.id.render_bitmap_surface)
    AutoFitTextureView renderBitmapSurface;

    @BindView(R.id.small_view_finder)
    View smallViewFinder;

    @BindView(R.id.move_on)
    ImageView moveOnOff;

    @BindView(R.id.guideline_X)
    Guideline guidelineX;

    @BindView(R.id.guideline_Y)
    Guideline guidelineY;

    @BindViews({R.id.bottom_arrow, R.id.top_arrow, R.id.right_arrow, R.id.left_arrow})
    List<VisibilityFixImageView> viewFinderIcons;

    /**
     * Counts presses of the move toggle: an odd count shows the arrows, an even count hides them.
     */
    private int moveOnCounter = 0;
    /**
     * Location values last sent to the presenter. setCameraPreviewLocation loads them from the
     * presenter's stored margins; after that, only accepted arrow presses change them.
     */
    private float moveCounterX;
    private float moveCounterY;

    /**
     * Created in onCreateView after the presenter calls, so it is null until the view exists.
     * Every clone, edit and apply goes through this one instance.
     */
    private ConstraintSet set;

    /**
     * Set by decreaseContainerSize and never cleared here. increaseContainerSize does nothing
     * until it is true.
     */
    private boolean viewFinderInserted;

    private static final String TAG = CameraPreviewFragment.class.getName();

    public static final String ARG_FROM_TUTORIAL = "from_tutorial";
    /**
     * Read from the arguments in onCreate and handed to presenter.initCamera.
     */
    private boolean isFromTutorial;

    public static CameraPreviewFragment newInstance() {
        return new CameraPreviewFragment();
    }

    /**
     * The flag goes into the arguments bundle, which the platform keeps when it recreates the
     * fragment.
     */
    public static CameraPreviewFragment newInstance(boolean isShownFromTutorial) {
        CameraPreviewFragment fragment = new CameraPreviewFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_TUTORIAL, isShownFromTutorial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No arguments, as with the no-argument newInstance, mean the screen was not opened from
        // the tutorial. Injection happens here so presenter is set before onCreateView uses it.
        isFromTutorial = getArguments() != null && getArguments().getBoolean(ARG_FROM_TUTORIAL, false);
        PictarApplication.getAppComponent()
                .plus(new CameraPreviewModule(this))
                .inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter teardown runs only when the host context is MainActivity; a null context also
        // fails this test.
        if (getContext() instanceof MainActivity ){
            presenter.onDestroy();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.camera_preview_layout, container, false);
        // Views must be bound first, because initCamera hands both texture views to the presenter.
        ButterKnife.bind(this, rootView);

        // Runs before presenter.attach and presenter.onCreate; set is still null during all three
        // calls.
        initCamera(initMediaStorageDir());

        presenter.attach();
        presenter.onCreate(savedInstanceState);


        /**
         * ViewFinder vars
         */

        initViewFinderVars();

        return rootView;
    }

    /**
     * Both surfaces get the same value, so the on-screen preview and the bitmap render surface use
     * matching filter settings; the other two filter methods follow the same rule.
     */
    @Override
    public void setFilterFirstParamFloat(Float param1) {

        /**
         * Filter params
         */
        tvCameraPreview.setFilterFirstParam(param1);
        renderBitmapSurface.setFilterFirstParam(param1);
    }

    @Override
    public void setFilterSecondParamFloat(Float param2) {

        tvCameraPreview.setFilterSecondParam(param2);
        renderBitmapSurface.setFilterSecondParam(param2);
    }

    @Override
    public void changeFilter(Integer orientation) {
        tvCameraPreview.changeFilter(orientation);
        renderBitmapSurface.changeFilter(orientation);
    }

    /**
     * Builds the photos folder under the public DCIM directory, named by a string resource, and
     * creates it if it is missing. If mkdirs fails, the failure is only logged and the same path
     * is still returned.
     */
    private File initMediaStorageDir() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), getString(R.string.photos_directory_name));
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                MyLog.debugLog(TAG, "failed to create directory");
            }
        }
        return mediaStorageDir;
    }

    private void initCamera(File mediaStorageDir) {
        presenter.initCamera( mediaStorageDir, getContext(), tvCameraPreview, renderBitmapSurface, isFromTutorial);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * ViewFinder onClick events
     */
    @OnClick(R.id.right_arrow)
    public void rightArrowPressed() {
        // Right and left arrows move the Y counter; top and bottom move the X counter. A rejected
        // candidate leaves both the counter and the preview unchanged.
        if (presenter.checkStepDeviation(moveCounterY + VIEW_FINDER_MOVING_STEP, false)) {
            moveCounterY += VIEW_FINDER_MOVING_STEP;
            presenter.changePreviewLocationY(moveCounterY);
        }
    }

    @OnClick(R.id.left_arrow)
    public void leftArrowPressed() {
        if (presenter.checkStepDeviation(moveCounterY - VIEW_FINDER_MOVING_STEP, false)) {
            moveCounterY -= VIEW_FINDER_MOVING_STEP;
            presenter.changePreviewLocationY(moveCounterY);
        }
    }

    @OnClick(R.id.top_arrow)
    public void topArrowPressed() {
        // Here is_x_move is true, so the presenter checks the candidate as an X margin.
        if (presenter.checkStepDeviation(moveCounterX + VIEW_FINDER_MOVING_STEP, true)) {
            moveCounterX += VIEW_FINDER_MOVING_STEP;
            presenter.changePreviewLocationX(moveCounterX);
        }
    }

    @OnClick(R.id.bottom_arrow)
    public void bottomArrowPressed() {
        if (presenter.checkStepDeviation(moveCounterX - VIEW_FINDER_MOVING_STEP, true)) {
            moveCounterX -= VIEW_FINDER_MOVING_STEP;
            presenter.changePreviewLocationX(moveCounterX);
        }
    }

    @OnClick(R.id.move_on)
    public void moveOnOffPressed() {
        // The current layout is copied into set before the toggle, and set is applied back at the
        // end of the method.
        cloneFatherLayout();
        moveOnCounter++;
        // The first press shows the arrows with the move_on icon and the second hides them with
        // move_off, alternating from then on.
        if (moveOnCounter % 2 == 1) {
            moveOnOff.setImageDrawable(getResources().getDrawable(R.drawable.move_on));
            // The lambda ignores the value argument of ViewCollections.set and calls
            // setVisibilityInSuper on each arrow.
            ViewCollections.set(viewFinderIcons, (view, value, index) -> view.setVisibilityInSuper(View.VISIBLE), true);
        } else {
            moveOnOff.setImageDrawable(getResources().getDrawable(R.drawable.move_off));
            ViewCollections.set(viewFinderIcons, (view, value, index) -> view.setVisibilityInSuper(View.INVISIBLE), true);
        }
        applyToFatherLayout();
    }

    @Override
    public void decreaseContainerSize() {
        // Clears all of the preview's old constraints before reconnecting it, so no edge keeps a
        // link to the parent layout.
        viewFinderInserted = true;
        cloneFatherLayout();
        set.clear(tvCameraPreview.getId());
        /**
         * The small container Id
         */
        reconnectCameraPreview(smallViewFinder.getId());
        set.setVisibility(moveOnOff.getId(), View.VISIBLE);
        applyToFatherLayout();
        // Runs after applyTo, so the stored location is pushed to the presenter once the preview
        // is inside the small view finder.
        setCameraPreviewLocation();
    }

    @Override
    public void increaseContainerSize() {

        // Returns early until decreaseContainerSize has run at least once.
        if (!viewFinderInserted) {
            return;
        }
        set.clear(tvCameraPreview.getId());
        /**
         * The big container id
         */
        reconnectCameraPreview(fatherLayout.getId());
        // The presenter is asked to save the location as the preview returns to full size;
        // setCameraPreviewLocation later reads margins back through getPrefsViewFinderMarginX and
        // getPrefsViewFinderMarginY.
        presenter.saveCameraPreviewLocation();
        set.setVisibility(moveOnOff.getId(), View.INVISIBLE);
        // Resets the toggle icon and hides the arrows directly, leaving moveOnCounter unchanged.
        moveOnOff.setImageDrawable(getResources().getDrawable(R.drawable.move_off));
        ViewCollections.set(viewFinderIcons, (view, value, index) -> view.setVisibilityInSuper(View.INVISIBLE), true);

        applyToFatherLayout();
    }

    private void setCameraPreviewLocation() {
        // Both counters restart from the presenter's stored margins rather than from earlier
        // in-memory values. Both are then sent, so X and Y are applied together.
        moveCounterX = presenter.getPrefsViewFinderMarginX();
        moveCounterY = presenter.getPrefsViewFinderMarginY();
        presenter.changePreviewLocationX(moveCounterX);
        presenter.changePreviewLocationY(moveCounterY);
    }

    @Override
    public float getMoveCounterX() {
        return moveCounterX;
    }

    @Override
    public float getMoveCounterY() {
        return moveCounterY;
    }

    @Override
    public void cloneFatherLayout() {
        // Replaces the content of set with the parent layout's current constraints.
        set.clone(fatherLayout);
    }

    @Override
    public void applyToFatherLayout() {
        // Writes set back onto the parent layout; because callers clone first, only their own
        // edits differ from what is on screen.
        set.applyTo(fatherLayout);
    }


    /**
     * ViewFinder methods
     */
    @Override
    public void moveGuidLineY(float percent) {

        // guidePercent places the guideline at a fraction of the parent's size, so 0.5 puts it in
        // the middle. Setting the params again makes the layout pick up the change.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineY.getLayoutParams();
        params.guidePercent = percent;
        guidelineY.setLayoutParams(params);

    }

    @Override
    public void moveGuidLineX(float percent) {


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineX.getLayoutParams();
        params.guidePercent = percent;
        guidelineX.setLayoutParams(params);

    }

    @Override
    public Context context() {
        return getContext();
    }


    private void initViewFinderVars() {
        // Called at the end of onCreateView; until then set is null.
        set = new ConstraintSet();
    }

    /**
     * Pins all four edges of the preview to the given container with no margin. It is called with
     * the small view finder's id and with the parent layout's id.
     */
    private void reconnectCameraPreview(int bigContainerId) {
        set.connect(tvCameraPreview.getId(), ConstraintSet.LEFT, bigContainerId, ConstraintSet.LEFT, NO_MARGIN);
        set.connect(tvCameraPreview.getId(), ConstraintSet.TOP, bigContainerId, ConstraintSet.TOP, NO_MARGIN);
        set.connect(tvCameraPreview.getId(), ConstraintSet.RIGHT, bigContainerId, ConstraintSet.RIGHT, NO_MARGIN);
        set.connect(tvCameraPreview.getId(), ConstraintSet.BOTTOM, bigContainerId, ConstraintSet.BOTTOM, NO_MARGIN);
    }
}
