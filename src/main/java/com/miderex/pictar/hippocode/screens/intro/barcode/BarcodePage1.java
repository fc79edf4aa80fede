/*
 * First tutorial page. A continue click signals next, a cancel click signals cancellation, and the
 * cancel button is visible only in the external light flow.
 */
package com.miderex.pictar.hippoCode.screens.intro.barcode;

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

    @BindView(R.id.cancel_btn) public TextView cancelBtn;

    BarcodePage1(Context context, boolean externalLightFlow) {
        super(context);
        inflate(context, R.layout.barcode_screen_page1, this);
        ButterKnife.bind(this);

        initLayout(externalLightFlow);
    }

    @Override
    public Single<?> getNextPageSignalRx() {
        // first turns the click stream into a Single that succeeds on the first click. The default
        // object is emitted only if the stream completes with no click.
        return RxView.clicks(findViewById(R.id.tv_continue))
                .first(new Object());
    }

    @Override
    public Single<?> skipNextPageSignalRx() {
        // A new subject that nothing emits into, so this page never signals a skip.
        return PublishSubject.create().firstOrError();
    }

    @Override
    public Single<?> cancelTutorialSignalRx() {
        return RxView.clicks(findViewById(R.id.cancel_btn))
                .first(new Object());
    }

    private void initLayout(boolean externalLightFlow) {
        cancelBtn.setVisibility(externalLightFlow ? View.VISIBLE : View.GONE);
    }
}
