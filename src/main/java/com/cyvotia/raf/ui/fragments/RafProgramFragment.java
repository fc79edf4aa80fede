/*
 * Shows a referral program as a vertical RecyclerView of RafItem entries, drawn by RafDataAdapter
 * through one renderer per kind of entry. It also has a share button. newInstance packs the items,
 * the altruistic flag and the altruistic share text into the arguments. onViewCreated binds the
 * views first, then unpacks the arguments and logs a screen-load event. The host must implement
 * Callbacks, either the activity or else the parent fragment; coupon-generation and claim-credit
 * requests are forwarded to it and dropped once the fragment is detached.
 */
package com.cyvotia.raf.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotia.analytics.predifined.raf.RafProgramType;
import com.cyvotia.analytics.predifined.raf.RafScreenLoadAnalyticsEvent;
import com.cyvotia.analytics.predifined.raf.RafTapShareReferralCouponAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.raf.ui.CreditItem;
import com.cyvotia.raf.ui.RafDataAdapter;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.renderers.RafAltruisticShareRenderer;
import com.cyvotia.raf.ui.renderers.RafCompanyDetailsRenderer;
import com.cyvotia.raf.ui.renderers.RafDiscountCodesRenderer;
import com.cyvotia.raf.ui.renderers.RafDynamicDataRenderer;
import com.cyvotia.raf.ui.renderers.RafHeaderRenderer;
import com.cyvotia.raf.ui.renderers.RafRewardsRenderer;
import com.cyvotia.raf.ui.renderers.RafSpacerRenderer;
import com.cyvotia.raf.ui.renderers.RafWaveRenderer;
import com.cyvotia.raf.ui.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RafProgramFragment extends Fragment implements RafRewardsRenderer.RafRewardsCallback {

    private static final String ARGS_RAF_ITEMS = "raf_items";
    private static final String ARGS_IS_ALTRUISTIC = "is_altruistic";
    private static final String ARGS_ALTRUISTIC_SHARE_TEXT = "altruistic_share_text";

    private RafDataAdapter mRafDataAdapter;
    private Callbacks mCallbacks;
    private boolean mIsAltruistic;
    private String mAltruisticShareText;

    public RafProgramFragment() {
        // Required empty public constructor
    }

    public static RafProgramFragment newInstance(ArrayList<RafItem> rafItems, boolean isAltruistic,
                                                 String altruisticShareText) {
        RafProgramFragment fragment = new RafProgramFragment();
        // With a null or empty list no arguments are set at all, so onViewCreated shows no items,
        // logs no screen-load event, and leaves mIsAltruistic false, which makes the share button
        // use the callbacks path.
        if (rafItems == null || rafItems.size() == 0) {
            return fragment;
        }

        Bundle args = new Bundle();
        args.putSerializable(ARGS_RAF_ITEMS, rafItems);
        args.putBoolean(ARGS_IS_ALTRUISTIC, isAltruistic);
        args.putString(ARGS_ALTRUISTIC_SHARE_TEXT, altruisticShareText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_raf_program_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run before setRafItems, because it creates mRafDataAdapter; swapping the
        // order would call setItems on null.
        bindViews(view);

        if (getArguments() != null) {
            // The cast is to a raw List because the Bundle returns a Serializable, and its items
            // are then passed on to setRafItems as RafItem entries without being checked.
            List items = (List)getArguments().getSerializable(ARGS_RAF_ITEMS);
            if (items != null) {
                setRafItems(items);
            }

            mIsAltruistic = getArguments().getBoolean(ARGS_IS_ALTRUISTIC);
            Copilot.getInstance().Report.logEvent(
                    new RafScreenLoadAnalyticsEvent(mIsAltruistic ? RafProgramType.Altruistic : RafProgramType.ActiveProgram, true));
            mAltruisticShareText = getArguments().getString(ARGS_ALTRUISTIC_SHARE_TEXT);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is tried before the parent fragment; if neither implements Callbacks,
        // attaching fails at once with a RuntimeException naming the required interface.
        if (context instanceof Callbacks) {
            mCallbacks = (Callbacks) context;
        } else if(getParentFragment() != null && getParentFragment() instanceof Callbacks) {
            mCallbacks = (Callbacks) getParentFragment();
        } else {
            throw new RuntimeException(context.toString() + " must implement " +
                    RafProgramFragment.class.getSimpleName() + ".Callbacks");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes later share taps and claim requests do nothing, because
        // both paths check mCallbacks for null.
        mCallbacks = null;
    }

    private void bindViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.raf_data_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRafDataAdapter = new RafDataAdapter();
        // RafRewardsRenderer gets this fragment as its callback, which is why the fragment
        // implements RafRewardsCallback and relays its claims in onClaimCreditRequested.
        mRafDataAdapter.registerRenderers(
                new RafHeaderRenderer(),
                new RafRewardsRenderer(getActivity(), this),
                new RafDynamicDataRenderer(getActivity()),
                new RafSpacerRenderer(),
                new RafAltruisticShareRenderer(),
                new RafWaveRenderer(),
                new RafDiscountCodesRenderer(getContext()),
                new RafCompanyDetailsRenderer(getActivity())
        );

        recyclerView.setAdapter(mRafDataAdapter);

        view.findViewById(R.id.raf_share_button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The altruistic program shares its fixed text directly. Otherwise the host is
                // asked to generate a coupon, and if the fragment is detached nothing happens, not
                // even the analytics event.
                if (mIsAltruistic) {
                    Copilot.getInstance().Report.logEvent(new RafTapShareReferralCouponAnalyticsEvent(RafProgramType.Altruistic));
                    IntentUtils.openShareInterface(view.getContext(), mAltruisticShareText);
                } else if (mCallbacks != null) {
                    Copilot.getInstance().Report.logEvent(new RafTapShareReferralCouponAnalyticsEvent(RafProgramType.ActiveProgram));
                    mCallbacks.onGenerateCouponRequested();
                }
            }
        });
    }

    @Override
    public void onClaimCreditRequested(List<CreditItem> rewardsIds, double amount, String currencySign, String program) {
        if (mCallbacks != null) {
            mCallbacks.onClaimCreditRequested(rewardsIds, amount, currencySign, program);
        }
    }

    /**
     * Sets the RAF items to present in the list.
     * @param items
     */
    void setRafItems(List<RafItem> items) {
        mRafDataAdapter.setItems(items);
    }

    /**
     * Implemented by the host activity or parent fragment, as resolved in onAttach.
     */
    public interface Callbacks {
        void onGenerateCouponRequested();
        void onClaimCreditRequested(List<CreditItem> rewardsIds, double amount, String currencySign, String program);
    }
}
