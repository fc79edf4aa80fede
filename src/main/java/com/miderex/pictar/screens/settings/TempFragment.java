/*
 * Fragment that only inflates the temp_fragment layout and runs ButterKnife over it. It holds no
 * state of its own and adds nothing to onCreate beyond the base class.
 */
package com.miderex.pictar.screens.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.miderex.pictar.R;
import com.miderex.pictar.screens.basic.BasicFragment;

public class TempFragment extends BasicFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.temp_fragment, container, false);
        // Binds any annotated views of this class against the freshly inflated view.
        ButterKnife.bind(this, v);
        return v;
    }

}
