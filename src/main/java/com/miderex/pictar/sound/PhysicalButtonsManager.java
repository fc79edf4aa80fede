/*
 * Turns the integer command stream from SignalCommandManager into PhysicalButton events on a
 * PublishSubject that the first getButtonsObservable call creates. Other buttons pass at most once
 * per 100 ms gate. A main-button ON is emitted only when it differs from the last command, and
 * each repeat re-arms a 500 ms timer; when the timer lapses, a matching OFF event follows.
 * previousCommand and toEmit are shared between the detection callback and the Handler callbacks.
 * closeButtonsListener stops detection so the next getButtonsObservable starts afresh.
 */
package com.miderex.pictar.sound;

import android.os.Handler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhysicalButtonsManager implements IPhysicalButtonsManager {

    public static final int DELAY_MILLIS = 100;
    public PublishSubject<PhysicalButton> physicalButtonObservable;
    private boolean toEmit = true;
    private SignalCommandManager signalCommandManager;
    private Disposable signalCommandDisposable;
    private Observable<PhysicalButton> physicalButtonConnectibleObservable;
    private int previousCommand;
    /**
     * new Handler() binds to the looper of the constructing thread, so the manager must be created
     * on a thread with a looper, and both delayed callbacks run there.
     */
    private Handler handler = new Handler();
    private Handler offPressHandler = new Handler();


    @Inject
    PhysicalButtonsManager(final SignalCommandManager signalCommandManager) {
        this.signalCommandManager = signalCommandManager;
    }

    @Override
    public Observable<PhysicalButton> getButtonsObservable() {
        // Only the first call, or the first after closeButtonsListener, starts detection; later
        // calls return the same shared stream.
        if (physicalButtonObservable == null) {
            physicalButtonObservable = PublishSubject.create();
            // Each command int becomes a PhysicalButton, NO_COMMAND ones are dropped, and the rest
            // go through checkType with a 500 ms off delay. An error reaches the empty handler and
            // ends this subscription.
            signalCommandDisposable = signalCommandManager.startSignalDetection()
                    .map(this::getPhysicalButton)
                    .filter(this::isNotUndefinedButton)
                    .subscribeOn(Schedulers.single())
                    .subscribe(physicalButton -> checkType(PhysicalButtonsManager.DELAY_MILLIS * 5, physicalButton),
                            throwable -> {
                            });

            // PublishSubject forwards only new items, so a subscriber misses events emitted before
            // it attaches.
            physicalButtonConnectibleObservable = physicalButtonObservable.share();
        }
        return physicalButtonConnectibleObservable;
    }

    private void checkType(final long delayMillis, final PhysicalButton physicalButton) {
        // The first ON of a main button, or a switch between half and full press, arms the off
        // timer and emits at once.
        if (isMainButton(physicalButton) && physicalButton.getButtonType() != previousCommand) {
            setOfPressHandler(delayMillis);
            emitButtonEvent(physicalButton);
        } else if (isMainButton(physicalButton) && previousCommand == physicalButton.getButtonType()) {
            setOfPressHandler(delayMillis);
        } else if (toEmit) {
            emitButtonEvent(physicalButton);
            toEmit = false;
            postHandlerDelay();
        }
    }

    private void postHandlerDelay() {
        // Drops any earlier pending reopen, so the gate reopens 100 ms after the latest emit.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> toEmit = true, DELAY_MILLIS);
    }

    private void emitButtonEvent(final PhysicalButton physicalButton) {
        // previousCommand is set before onNext so that the ON de-duplication and the off timer see
        // this command.
        previousCommand = physicalButton.getButtonType();
        physicalButtonObservable.onNext(physicalButton);
    }

    private void setOfPressHandler(final long delayMillis) {
        // Cancelling the earlier timer makes the OFF event fire delayMillis after the last ON
        // rather than after the first.
        offPressHandler.removeCallbacksAndMessages(null);
        offPressHandler.postDelayed(() -> postPressedOffCommands(physicalButtonObservable), delayMillis);
    }

    private boolean isMainButton(final PhysicalButton physicalButton) {
        return physicalButton.getButtonType() == PhysicalButton.MAIN_BUTTON_FULL_PRESS_ON ||
                physicalButton.getButtonType() == PhysicalButton.MAIN_BUTTON_HALF_PRESS_ON;
    }

    private void postPressedOffCommands(PublishSubject<PhysicalButton> physicalButtonObservable) {
        // An OFF is sent only if that ON is still the last command. If another button was emitted
        // in the meantime, nothing is sent. Storing the OFF code makes the next ON of that button
        // count as new.
        if (previousCommand == PhysicalButton.MAIN_BUTTON_HALF_PRESS_ON) {
            physicalButtonObservable.onNext(new PhysicalButton(PhysicalButton.MAIN_BUTTON_HALF_PRESS_OFF));
            previousCommand = PhysicalButton.MAIN_BUTTON_HALF_PRESS_OFF;
        }
        if (previousCommand == PhysicalButton.MAIN_BUTTON_FULL_PRESS_ON) {
            physicalButtonObservable.onNext(new PhysicalButton(PhysicalButton.MAIN_BUTTON_FULL_PRESS_OFF));
            previousCommand = PhysicalButton.MAIN_BUTTON_FULL_PRESS_OFF;

        }
    }

    @Override
    public void closeButtonsListener() {
        // Does nothing if detection never started. Nulling the subject lets the next
        // getButtonsObservable rebuild the pipeline, and the reset lets the next main-button ON
        // emit even if it equals the last one.
        if (signalCommandDisposable != null) {
            signalCommandDisposable.dispose();
            signalCommandManager.stopSignalDetection();
            physicalButtonObservable = null;
            previousCommand = PhysicalButton.NO_COMMAND;
        }
    }

    private boolean isNotUndefinedButton(PhysicalButton physicalButton) {
        return physicalButton.getButtonType() != PhysicalButton.NO_COMMAND;
    }

    private PhysicalButton getPhysicalButton(final int commandType) {
        return new PhysicalButton(commandType);
    }
}
