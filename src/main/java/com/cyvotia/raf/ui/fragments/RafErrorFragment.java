/*
 * Shows an error message and a retry button for the referral screens. newInstance stores the
 * chosen ErrorType in the arguments, and updateErrorText reads it back and sets the matching
 * string resource. The retry button calls fetchRafData on the RafViewModel shared by the host
 * activity.
 */
package com.cyvotia.raf.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.cyvotia.core.R;

public class RafErrorFragment extends Fragment {

    private static final String ARGS_ERROR_TYPE = "error_Type";

    private TextView mErrorIndication;
    private RafViewModel mRafViewModel;

    public RafErrorFragment() {
        // Required empty public constructor
    }

    public static RafErrorFragment newInstance(ErrorType errorType) {
        RafErrorFragment fragment = new RafErrorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ERROR_TYPE, errorType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.raf_error_indication, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mErrorIndication = view.findViewById(R.id.raf_error_indication);
        // Scoping the view model to the activity gives this fragment the same instance as the
        // activity's other fragments, so the retry refetches their shared data.
        mRafViewModel = ViewModelProviders.of(getActivity()).get(RafViewModel.class);
        view.findViewById(R.id.raf_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRafViewModel.fetchRafData();
            }
        });

        updateErrorText();
    }

    private void updateErrorText() {
        // Used when there are no arguments or the stored type is null; for example,
        // newInstance(null) shows the no-internet message.
        ErrorType errorType = ErrorType.ConnectivityError; // default
        if (getArguments() != null) {
            ErrorType type = (ErrorType) getArguments().getSerializable(ARGS_ERROR_TYPE);
            if (type != null) {
                errorType = type;
            }
        }

        mErrorIndication.setText(errorType.getErrorStringId());
    }

    /**
     * Maps each error kind to its message string resource; being an enum, it is Serializable and
     * can go through the Bundle.
     */
    public enum ErrorType {
        ConnectivityError(R.string.raf_no_internet_error),
        GeneralError(R.string.raf_general_error),
        ;

        private final int mErrorStringId;

        ErrorType(int errorStringId) {
            mErrorStringId = errorStringId;
        }

        int getErrorStringId() {
            return mErrorStringId;
        }
    }
}
