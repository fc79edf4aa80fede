/*
 * Shows the altruistic referral program's description and a share button that opens a share
 * interface with the program's share text. newInstance copies both strings out of RafData into the
 * fragment arguments, so they survive fragment recreation. onCreateView reads them back and stores
 * the share text in mShareText, and the click listener set in onViewCreated reads it at tap time.
 * Loading the view logs a screen-load event, and a tap logs a share event before the share
 * interface opens.
 */
package com.cyvotia.raf.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvotia.analytics.predifined.raf.RafProgramType;
import com.cyvotia.analytics.predifined.raf.RafScreenLoadAnalyticsEvent;
import com.cyvotia.analytics.predifined.raf.RafTapShareReferralCouponAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.utils.IntentUtils;

import timber.log.Timber;

public class RafAltruisticShareNoBalanceFragment extends Fragment {

    private static final String ARGS_SHARE_TEXT = "share_text";
    private static final String ARGS_ALTRUISTIC_SHARE_DESCRIPTION = "altruistic_share_description";

    private String mShareText;

    public RafAltruisticShareNoBalanceFragment() {
        // Required empty public constructor
    }

    public static RafAltruisticShareNoBalanceFragment newInstance(RafData rafData) {
        RafAltruisticShareNoBalanceFragment fragment = new RafAltruisticShareNoBalanceFragment();
        Bundle args = new Bundle();
        // Both strings come from getAltruisticProgram(), so rafData and its altruistic program
        // must be non-null here, or this line throws a NullPointerException.
        args.putString(ARGS_SHARE_TEXT, rafData.getAltruisticProgram().getShareText());
        args.putString(ARGS_ALTRUISTIC_SHARE_DESCRIPTION, rafData.getAltruisticProgram().getDescription());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_raf_altruistic_share, container, false);
        // Without arguments the description stays as inflated and mShareText stays null, so the
        // share button still works but passes null as the text to share.
        if (getArguments() != null) {
            mShareText = getArguments().getString(ARGS_SHARE_TEXT);
            String description = getArguments().getString(ARGS_ALTRUISTIC_SHARE_DESCRIPTION);
            ((TextView) view.findViewById(R.id.raf_share_description)).setText(description);
        } else {
            Timber.e("Cannot find share text for altruistic program (fragmentArguments)");
        }
        // Logged every time the view is created, including on recreation; the second argument is
        // false here, while RafProgramFragment passes true.
        Copilot.getInstance().Report.logEvent(new RafScreenLoadAnalyticsEvent(RafProgramType.Altruistic, false));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.raf_share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Copilot.getInstance().Report.logEvent(new RafTapShareReferralCouponAnalyticsEvent(RafProgramType.Altruistic));
                IntentUtils.openShareInterface(view.getContext(), mShareText);
            }
        });
    }
}
