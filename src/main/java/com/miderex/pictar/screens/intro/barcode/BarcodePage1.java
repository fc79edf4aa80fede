/*
 * First barcode tutorial page: it inflates its layout, binds the cancel button and shows that
 * button only in the external-light flow.
 */
package com.miderex.pictar.screens.intro.barcode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.miderex.pictar.R;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

    public class BarcodePage1 extends BarcodePage {

        @BindView(R.id.cancel_btn)
        public TextView cancelBtn;

        BarcodePage1(Context context, boolean containsExternalLight) {
            super(context);
            inflate(context, R.layout.barcode_screen_page1, this);
            ButterKnife.bind(this);
            initLayout(containsExternalLight);
        }

        @Override
        public Single<?> getNextPageSignalRx() {
            // Succeeds on the first click of the continue text. The default object is used only if
            // the click stream ends without any click.
            return RxView.clicks(findViewById(R.id.tv_continue)).first(new Object());
        }

        @Override
        public Single<?> skipNextPageSignalRx() {
            // The subject is created here and no reference to it is kept, so nothing can emit on
            // it and this page never asks to skip.
            return PublishSubject.create().firstOrError();
        }

        @Override
        public Single<?> cancelTutorialSignalRx() {
            // The first cancel click succeeds; the button is hidden outside the external-light
            // flow.
            return RxView.clicks(findViewById(R.id.cancel_btn)).first(new Object());
        }

        private void initLayout(boolean containsExternalLight) {
            cancelBtn.setVisibility(containsExternalLight ? View.VISIBLE : View.GONE);
        }
    }
