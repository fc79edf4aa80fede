/*
 * Tutorial page that advances after a button of type 6 or 1 is followed by one of type 11 or 10,
 * and cancels when the cancel view is tapped. The constructor injects from the application
 * component, inflates the layout, binds cancelBtn and shows or hides it as the caller asks. The
 * advance signal filters the physical buttons observable using two fields kept across emissions,
 * and only while the shared currentPage is 3. Each type check for a press also sends an associate
 * request built from the stored user id and the product type code of the stored barcode.
 */
package com.miderex.pictar.screens.intro.selfie;

import android.content.Context;
import android.view.View;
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

public class SelfieTutorialPage4 extends SelfieTutorialPage {

    @Inject
    public IPhysicalButtonsManager physicalButtonsManager;
    @Inject
    LocalData prefs;

    @BindView(R.id.cancel_btn)
    public TextView cancelBtn;
    /**
     * Set once a type 6 or 1 button is seen while currentPage is 3, and never cleared.
     */
    private boolean pressed = false;

    /**
     * Counts type 10 or 11 events that arrive after pressed is set. The filter passes only when
     * this count is exactly 1.
     */
    private int completed = 0;

    SelfieTutorialPage4(Context context, boolean shouldShowCancelBtn) {
        super(context);
        // Injection must come before the signal methods run, because they use
        // physicalButtonsManager and prefs.
        PictarApplication.getAppComponent().inject(this);
        inflate(context, R.layout.intro_selfie_page4, this);
        ButterKnife.bind( this );
        initLayout(shouldShowCancelBtn);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        return physicalButtonsManager.getButtonsObservable()
                .filter(button -> {
                    // Trace with currentPage at 3: a type 6 event sets pressed, then a type 11
                    // event raises completed to 1 and passes. firstOrError takes that event and
                    // unsubscribes. On any other page every event is dropped. If the observable
                    // completes before a match, the Single fails.
                    if(currentPage==3) {
                        // If the off check fails, or it passes while pressed is still false, the
                        // else branch runs isShutterPressed on the same event.
                        if(isShutterOffPressed(button) && pressed) {
                            completed++;
                        return completed == 1;
                        }
                        else {
                            if(isShutterPressed(button))
                                pressed = true;
                        }
                    }
                    return false;
                })
                .firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Looks up the same id that is bound to cancelBtn and emits on its first click.
        View cancelBtn = findViewById(R.id.cancel_btn);
        return RxView.clicks(cancelBtn)
                .first(new Object());
    }

    private boolean isShutterOffPressed(PhysicalButton button)
    {
        // Only types 11 and 10 return true.
        if( button.getButtonType() == 11
                || button.getButtonType() == 10
        )
        {
            return true;
        }
        else
            return false;
    }

    private boolean isShutterPressed(PhysicalButton button)
    {
        // Runs for each event that reaches the else branch and sends a request whose success and
        // error callbacks do nothing. The return value depends only on the button type.
        String code = BarcodeUtils.getProductTypeByBarcode(getContext(),this.prefs.getBarcode());
        Copilot.getInstance().Manage.CopilotConnect.Thing.associateThing(this.prefs.getUserId()+":" + code, "firmware", "model").build().execute(new RequestListener<ThingModel, AssociateThingError>() {
            @Override
            public void success(ThingModel thingModel) {
            }
            @Override
            public void error(AssociateThingError associateThingError) {
                switch (associateThingError) {
                    default:
                        break;
                }
            }
        });
        // Only types 6 and 1 count as a press.
        if( button.getButtonType() == 6
                || button.getButtonType() == 1
        )
        {
            return true;
        }
        else
            return false;
    }

    private void initLayout(boolean shouldShowCancelBtn){
        // GONE also removes the view from layout, not just from sight.
        cancelBtn.setVisibility(shouldShowCancelBtn ? View.VISIBLE : View.GONE );
    }

}
