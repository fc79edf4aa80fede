/*
 * A title-less dialog whose one button either closes the dialog and announces a case reset, or
 * briefly flashes. The choice rests on the stored flag `prefs.isFirstCheckCase()`. When it is
 * false, the click dismisses the dialog and posts a `ResetPictarCaseEvent` on the injected bus.
 * When it is true, the button turns white and is disabled, and a 200 ms timer restores the accent
 * color and re-enables it on the main thread. Dependencies are injected in the constructor, views
 * are bound in `onCreate`, and the timer's subscription is held until the dialog is dismissed.
 */
package com.miderex.pictar.screens.settings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.events.ResetPictarCaseEvent;
import com.miderex.pictar.repository.LocalData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ResetPictarCaseDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.shutter_pressed)
    Button shutterPressed;

    @Inject
    LocalData prefs;

    @Inject
    EventBus eventBus;

    /**
     * Collects the timer subscriptions from `onClick`; the dismiss listener disposes it, so a
     * pending restore does not run after dismissal.
     */
    public final CompositeDisposable disposable = new CompositeDisposable();

    public ResetPictarCaseDialog(final Activity context) {
        super(context);
        // Injecting here fills `prefs` and `eventBus` before `onCreate`, so both are set before
        // any click can arrive.
        PictarApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before `setContentView`, otherwise it
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reset_pictar_case_dialog);
        // Binding must follow `setContentView`, because `shutterPressed` is looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        shutterPressed.setOnClickListener(this);
        this.setOnDismissListener(dialog -> this.disposable.dispose());
        // `getWindow()` may return null, hence the check; colour 0 gives a fully transparent
        // background.
        if (null != getWindow())
            getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.shutter_pressed: {
                if (!prefs.isFirstCheckCase()) {
                    // The dialog is dismissed first and the event is posted afterwards, so
                    // subscribers run after the dismiss request.
                    dismiss();
                    eventBus.post(new ResetPictarCaseEvent());
                } else {
                    //briefly disable the shutter and switch its color
                    shutterPressed.setEnabled(false);
                    shutterPressed.setTextColor(v.getResources().getColor(R.color.white));
                    // The timer emits once after 200 ms off the main thread, and `observeOn` moves
                    // the view updates back to it. The empty handlers ignore both the value and
                    // any error.
                    Observable.timer(200, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(this.disposable::add)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext((t) -> {
                            shutterPressed.setTextColor(v.getResources().getColor(R.color.colorAccent));
                            shutterPressed.setEnabled(true);
                        })
                        .subscribe((t) -> {
                        }, (e) -> {
                        });

                }
                break;
            }
        }
    }
}
