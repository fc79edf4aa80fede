/*
 * Exposes physical button events as an observable stream and offers a call that stops listening.
 */
package com.miderex.pictar.sound;

import io.reactivex.Observable;

public interface IPhysicalButtonsManager {

    Observable<PhysicalButton> getButtonsObservable();

    void closeButtonsListener();
}
