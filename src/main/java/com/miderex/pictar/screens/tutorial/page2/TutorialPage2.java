/*
 * Second tutorial page. It inflates its layout, injects its presenter through a Page2Module
 * subcomponent, and then starts the presenter. It passes on the presenter's next-page signal,
 * offers a cancel signal that never emits, and shows or dismisses the shutter-pressing dialog when
 * the presenter asks.
 */
package com.miderex.pictar.screens.tutorial.page2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.tutorial.TutorialPage;
import com.miderex.pictar.screens.tutorial.TutorialShutterPressingDialog;
import com.miderex.pictar.screens.tutorial.page2.injection.Page2Module;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TutorialPage2 extends TutorialPage implements Page2Contract.View {

    @Inject
    Page2Contract.Presenter presenter;
    private TutorialShutterPressingDialog shutterDialog;

    public TutorialPage2(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page2, this);
        PictarApplication.getAppComponent().plus(
                new Page2Module(this))
                .inject(this);

        // Injection must finish before this call, because presenter stays null until inject runs.
        presenter.init();
    }


    @Override
    public Single<PhysicalButton> getNextPageSignalRx() {
        return presenter.getNextPageSignalRx();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // A fresh subject with no other references never emits, so this page gives no way to
        // cancel the tutorial.
        return PublishSubject.create().firstOrError();
    }

    @Override
    public void showShutterPressingDialog() {
        shutterDialog = new TutorialShutterPressingDialog(getContext());
        Window window = shutterDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        shutterDialog.show();

        // The lookup comes after show() so that the dialog's content exists. The OK button calls
        // back into the presenter, which clears its dialog flag and calls hideDialog.
        Button ok = shutterDialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(view -> presenter.notifyDialogExit());
    }

    @Override
    public void hideDialog() {
        // Dismissal is posted to the main looper.
        if (shutterDialog != null) handler.post(shutterDialog::dismiss);
    }
    Handler handler = new Handler(Looper.getMainLooper());
}
