/*
 * View for the second tutorial page. The constructor inflates the layout, injects the presenter
 * through a subcomponent built with this page as its view, and calls init so button handling
 * starts at once. The page hands the presenter's next-page Single to callers and shows the
 * shutter-pressing dialog on request. The dialog's OK click goes back to the presenter, which then
 * asks for the dialog to be dismissed on the main thread.
 */
package com.miderex.pictar.screens.intro.pictar.page2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.Button;

import com.miderex.pictar.R;
import com.miderex.pictar.application.PictarApplication;
import com.miderex.pictar.screens.intro.pictar.TutorialPage;
import com.miderex.pictar.screens.intro.pictar.TutorialShutterPressingDialog;
import com.miderex.pictar.screens.intro.pictar.page2.injection.Page2Module;
import com.miderex.pictar.sound.PhysicalButton;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class TutorialPage2 extends TutorialPage implements Page2Contract.View {
    @Inject
    Page2Contract.Presenter presenter;
    Handler handler = new Handler(Looper.getMainLooper());
    private TutorialShutterPressingDialog shutterDialog;


    public TutorialPage2(Context context) {
        super(context);
        inflate(context, R.layout.tutorial_screen_page2, this);
        PictarApplication.getAppComponent()
                .plus(new Page2Module(this))
                .inject(this);
        // init must follow inject, since presenter is null until the injector has run.
        presenter.init();
    }

    @Override
    public Single<PhysicalButton> getNextPageSignalRx() {
        return presenter.getNextPageSignalRx();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        // Returns a fresh subject that never receives a value, so the cancel signal never fires
        // for this page.
        return PublishSubject.create().firstOrError();
    }

    @Override
    public void showShutterPressingDialog() {
        shutterDialog = new TutorialShutterPressingDialog(getContext());
        final Window window = shutterDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shutterDialog.show();
        Button okButton = shutterDialog.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(view -> presenter.notifyDialogExit());
    }


    @Override
    public void hideDialog() {
        if (shutterDialog != null) handler.post(shutterDialog::dismiss);
    }
}
