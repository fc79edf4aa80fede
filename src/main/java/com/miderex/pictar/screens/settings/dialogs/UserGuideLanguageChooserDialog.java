/*
 * Title-less dialog that shows one of two layouts, chosen by a flag given at construction.
 */
package com.miderex.pictar.screens.settings.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.miderex.pictar.R;

public class UserGuideLanguageChooserDialog extends Dialog {

    private final boolean isTutorial;

    public UserGuideLanguageChooserDialog(final Context context, final boolean _isTutorial) {
        super(context);
        isTutorial = _isTutorial;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // `isTutorial` is final, so the layout choice is fixed for the dialog's life; `true`
        // selects the landscape variant.
        if (isTutorial)
            setContentView(R.layout.user_guide_language_chooser_dialog_land);
        else
            setContentView(R.layout.user_guide_language_chooser_dialog);
    }
}
