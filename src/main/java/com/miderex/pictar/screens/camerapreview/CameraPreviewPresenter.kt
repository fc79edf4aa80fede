/*
 * Presenter for the camera preview screen that passes camera setup and lifecycle calls to
 * CameraActionsManager and relays the manager's streams to the view. attach subscribes to filter
 * changes and the two filter parameters on the main thread, and to a viewfinder flag that shrinks
 * or grows the preview container. Moving a guide line stores the view's move counter in LocalData,
 * then sends the step back to the manager.
 */
package com.miderex.pictar.screens.camerapreview

import android.content.Context
import android.os.Bundle
import com.miderex.pictar.actions.buttons.CameraActionsManager
import com.miderex.pictar.camera.AutoFitTextureView
import com.miderex.pictar.repository.LocalData
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import javax.inject.Inject

class CameraPreviewPresenter @Inject constructor(private val view: CameraPreviewContract.View, private val cameraActionsManager: CameraActionsManager) : CameraPreviewContract.UserActionsListener {
    /**
     * Filled by Dagger after construction, so the save methods and margin getters throw until
     * injection has run.
     */
    @Inject
    lateinit var prefs : LocalData

    override fun initCamera(path: File, context: Context, tvCameraPreview: AutoFitTextureView, renderBitmapSurface: AutoFitTextureView,  isFromTutorial: Boolean) {
        cameraActionsManager.initCamera(view.context(), path.absolutePath, tvCameraPreview, renderBitmapSurface, 1, isFromTutorial)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        cameraActionsManager.lifecycle.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        cameraActionsManager.lifecycle.onCreate(savedInstanceState)
    }

    /**
     * Each subscribe gets empty success and error handlers, so all view work happens in doOnNext
     * and an error ends that stream without crashing.
     */
    override fun attach() {
        cameraActionsManager.changeFilterPublishSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { filter: Int->
                view.changeFilter(filter)
            }
            .subscribe({}, {})

        cameraActionsManager.filterFirstParamFloat
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { value -> view.setFilterFirstParamFloat(value) }
            .subscribe({}, {})

        cameraActionsManager.filterSecondParamFloat
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { value -> view.setFilterSecondParamFloat(value) }
            .subscribe({}, {})

        // Unlike the streams above, this has no observeOn, so the resize runs on the emitting
        // thread. True shrinks the container and false grows it. A null value throws at the
        // non-null assertion, and the empty handler absorbs it.
        cameraActionsManager.viewFinderObservable.doOnNext {
            if (it!!) {
                view.decreaseContainerSize()
            } else {
                view.increaseContainerSize()
            }
        }.subscribe({},{})
    }

    override fun onStart() {
        cameraActionsManager.lifecycle.onStart()
    }

    override fun onResume() {
        cameraActionsManager.lifecycle.onResume()
    }

    override fun onPause() {
        cameraActionsManager.lifecycle.onPause()
    }

    override fun onStop() {
        cameraActionsManager.lifecycle.onStop()
    }

    override fun onDestroy() {
        cameraActionsManager.lifecycle.onDestroy()
    }

    /**
     * Stores both current move counters from the view in prefs, X first, then Y.
     */
    override fun saveCameraPreviewLocation() {
        saveCameraPreviewX()
        saveCameraPreviewY()
    }

    private fun saveCameraPreviewY() {
        prefs.viewFinderMarginY = view.getMoveCounterY()
    }

    private fun saveCameraPreviewX() {
        prefs.viewFinderMarginX = view.getMoveCounterX()
    }

    override fun getCameraActionsManager(): CameraActionsManager {
        return cameraActionsManager
    }

    override fun getPrefsViewFinderMarginX(): Float {
        return prefs.viewFinderMarginX
    }

    override fun getPrefsViewFinderMarginY(): Float {
        return prefs.viewFinderMarginY
    }

    /**
     * Both branches apply one test: a step passes only within 0 to 0.5 inclusive. For example, 0.5
     * passes, while 0.51 and -0.1 fail.
     */
    override fun checkStepDeviation(step: Float, xMovement: Boolean) : Boolean{
        if(xMovement){
            return step.toDouble() >= 0  && step.toDouble() <= 0.5
        }
        else{
            return step.toDouble() >= 0  && step.toDouble() <= 0.5
        }

    }

    override fun emitXLocationChange(step : Float) {
        cameraActionsManager.viewFinderXLocationChange(step)
    }
    override fun emitYLocationChange(step: Float) {
        cameraActionsManager.viewFinderYLocationChange(step)
    }

    /**
     * The view moves first, so the counter saved next is read after moveGuidLineY returns; then
     * the step is emitted to the manager.
     */
    override fun changePreviewLocationY(step : Float) {
        view.moveGuidLineY(step)
        saveCameraPreviewY()
        emitYLocationChange(step)
    }

    /**
     * Same order as the Y version, for the horizontal axis.
     */
    override fun changePreviewLocationX(step: Float) {
        view.moveGuidLineX(step)
        saveCameraPreviewX()
        emitXLocationChange(step)
    }


}
