/*
 * First tutorial page. After injection and inflation it shows or hides its cancel button and
 * exposes two signals. The next-page Single watches physical button events while the static page
 * index is 0 and succeeds on the first release event that follows a press event. The cancel Single
 * succeeds on the first click of the cancel button. On page 0, each button event also stores the
 * selected hardware, and most events send a device-association request through isShutterPressed.
 */
package com.miderex.pictar.screens.intro.pictar;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvotia.core.Copilot;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.thing.model.ThingModel;
import com.cyvotia.thing.model.enums.AssociateThingError;
import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.repository.LocalData;
import com.miderex.pictar.sound.IPhysicalButtonsManager;
import com.miderex.pictar.sound.PhysicalButton;
import com.miderex.pictar.utils.BarcodeUtils;

import io.reactivex.Single;

import javax.inject.Inject;

public class TutorialPage1 extends TutorialPage {
  @Inject
  public IPhysicalButtonsManager physicalButtonsManager;
  @Inject
  LocalData prefs;
  @BindView(R.id.cancel_btn)
  public TextView cancelBtn;

  /**
   * Set by the first press event and never cleared, so any later release event completes the
   * signal.
   */
  private boolean pressed = false;

  TutorialPage1(Context context, boolean cancel) {
    super(context);
    // Injection, inflation and binding must happen in this order before initLayout uses cancelBtn.
    PictarApplication.getAppComponent().inject(this);
    inflate(context, R.layout.tutorial_screen_page1, this);
    ButterKnife.bind(this);
    initLayout(cancel);
  }

  @Override
  public Single<?> getNextPageSignalRx() {
    // Advances once the shutter is released after having been pressed
    return physicalButtonsManager.getButtonsObservable().filter(physicalKey -> {
      // The static index is read on every event, so events that arrive while another page is
      // current are dropped.
      if (currentPage == 0) {
        setSelectedDevice();
        // Checked before the press test, so a release counts only after a press has been seen. A
        // type 6 event followed by a type 10 event emits, but a type 10 event on its own does not.
        if (isShutterOffPressed(physicalKey) && (pressed)) {
          return true;
        }
        if (isShutterPressed(physicalKey)) {
          pressed = true;
        }
        return false;
      } else {
        return false;
      }
    })
        .firstOrError();
  }

  @Override
  public Single<?> cancelTutorialSignalRx() {
    // first(new Object()) yields that default object if the click stream completes before any
    // click.
    return RxView.clicks(findViewById(R.id.cancel_btn))
        .first(new Object());
  }

  private boolean isShutterOffPressed(PhysicalButton physicalButton) {
    return (physicalButton.getButtonType() == 11) || (physicalButton.getButtonType() == 10);

  }

  private boolean isShutterPressed(PhysicalButton physicalButton) {
    // The association key is the user id and the product type derived from the stored barcode,
    // joined by a colon. The request's result is not used, and the returned flag depends only on
    // the button type.
    String productBarcode = prefs.getBarcode();
    String productType = BarcodeUtils.getProductTypeByBarcode(getContext(), productBarcode);
    // Associates the device with the current user on every button event
    Copilot.getInstance().Manage.CopilotConnect.Thing
        .associateThing(prefs.getUserId() + ":" + productType, "firmware", "model")
        .build().execute(new RequestListener<ThingModel, AssociateThingError>() {
      @Override
      public void success(ThingModel result) {

      }

      @Override
      public void error(AssociateThingError error) {
        switch (error) {
          default:
            break;
        }
      }
    });

    return (physicalButton.getButtonType() == 6) || (physicalButton.getButtonType() == 1);
  }

  private void setSelectedDevice() {
    // When isFancy is true, this stores hardware 2 and the matching seen flag; otherwise it stores
    // hardware 1 and the other flag.
    prefs.setSelectedHardware(prefs.isFancy() ? 2 : 1);
    if (prefs.isFancy()) {
      prefs.setActivationScreenSeenPictarPro();
    } else {
      prefs.setActivationScreenSeenPictar();
    }
  }

  private void initLayout(boolean cancel) {
    cancelBtn.setVisibility(cancel ? VISIBLE : GONE);
  }
}
