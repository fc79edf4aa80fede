/*
 * Hosts the refer-a-friend screen. It shares an activity-scoped RafViewModel, observes its data,
 * loading, share and error streams, and turns each one into UI inside a child container. New data
 * becomes an ordered list of RafItem models handed to a RafProgramFragment, or a separate share
 * page for an altruistic program with no balance. Errors become a host callback, an error fragment
 * or a dialog. Claim and coupon requests come back from the child RafProgramFragment through its
 * Callbacks and go on to the ViewModel. The host activity must implement Callbacks, and the claim
 * dialog reads mRafData, so data must have arrived before a claim is requested.
 */
package com.cyvotia.raf.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cyvotia.analytics.predifined.raf.RafTapGetDiscountCancelAnalyticsEvent;
import com.cyvotia.analytics.predifined.raf.RafTapGetDiscountConfirmAnalyticsEvent;
import com.cyvotia.core.Copilot;
import com.cyvotia.core.R;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.ui.CreditItem;
import com.cyvotia.raf.ui.RafItem;
import com.cyvotia.raf.ui.RafItemType;
import com.cyvotia.raf.ui.uiModel.RafAltruisticDataModel;
import com.cyvotia.raf.ui.uiModel.RafCompanyDetailsModel;
import com.cyvotia.raf.ui.uiModel.RafDiscountCodesModel;
import com.cyvotia.raf.ui.uiModel.RafDynamicDataModel;
import com.cyvotia.raf.ui.uiModel.RafEmptyModel;
import com.cyvotia.raf.ui.uiModel.RafHeaderModel;
import com.cyvotia.raf.ui.uiModel.RafRewardsModel;
import com.cyvotia.raf.ui.utils.FragmentUtils;
import com.cyvotia.raf.ui.utils.IntentUtils;
import com.cyvotia.raf.ui.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ReferAFriendFragment extends Fragment implements RafProgramFragment.Callbacks {

    /**
     * Scoped to the activity, so the same instance outlives view recreation and is shared with
     * other fragments of that activity. It is assigned in onViewCreated, so refreshData, onResume
     * and onPause need the view to have been created first.
     */
    private RafViewModel mViewModel;
    /**
     * Set from the context in onAttach and cleared in onDetach, which is why onError checks it for
     * null before reporting Unauthorized.
     */
    private Callbacks mCallbacksToHost;

    /**
     * Displays loading progress
     */
    private View mProgressBar;

    /**
     * Cannot be null once screen is loaded
     */
    private RafData mRafData;

    /**
     * Takes no arguments; everything the screen shows comes from the ViewModel.
     */
    public static ReferAFriendFragment newInstance() {
        return new ReferAFriendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_raf_host, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressBar = view.findViewById(R.id.raf_progress_bar);
        // ViewModelProviders.of(getActivity()) keys the ViewModel to the activity, not to this
        // fragment.
        mViewModel = ViewModelProviders.of(getActivity()).get(RafViewModel.class);
        // Each observer is bound to the view lifecycle owner, so it stops when the view is
        // destroyed and does not pile up when the fragment gets a new view.
        mViewModel.getRafDataLiveData().observe(getViewLifecycleOwner(), new Observer<RafData>() {

            @Override
            public void onChanged(@Nullable RafData rafData) {
                // A null value is logged and ignored, so the current screen stays as it is.
                if (rafData != null) {
                    onRafDataUpdated(rafData);
                } else {
                    Timber.w("RafData is null");
                }
            }
        });
        mViewModel.getIsLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading != null) {
                    onLoadingStateChanged(isLoading);
                } else {
                    Timber.w("isLoading is empty");
                }
            }
        });
        mViewModel.getShareRequestedLiveEvent().observe(getViewLifecycleOwner(), new Observer<String>() {

            @Override
            public void onChanged(@Nullable String shareText) {
                // TextUtils.isEmpty covers both null and "", so neither opens the share sheet.
                if (!TextUtils.isEmpty(shareText)) {
                    onShareRequested(shareText);
                } else {
                    Timber.w("Share text is empty");
                }
            }
        });
        mViewModel.getErrorsLiveData().observe(getViewLifecycleOwner(), new Observer<RafViewModel.ErrorType>() {

            @Override
            public void onChanged(@Nullable RafViewModel.ErrorType errorType) {
                if (errorType != null) {
                    onError(errorType);
                } else {
                    Timber.w("ErrorType is empty");
                }
            }
        });
        // The fetch starts only after all four observers are registered, and it runs on every view
        // creation, so returning to this screen reloads its data.
        mViewModel.fetchRafData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException naming the context, so a host without Callbacks
        // breaks on attach rather than later, when an unauthorized error arrives.
        if (!(context instanceof Callbacks)) {
            throw new RuntimeException(context.toString()
                    + " must implement " + ReferAFriendFragment.class.getSimpleName() + ".Callbacks");
        }
        this.mCallbacksToHost = (Callbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mCallbacksToHost = null;
    }

    /**
     * Handles a screen error: notifies the host, shows an error screen or renders a dialog.
     */
    private void onError(RafViewModel.ErrorType errorType) {
        // Dialogs and error strings need the activity, so a detached fragment logs the error and
        // drops it.
        if (getActivity() == null) {
            Timber.w("Activity is detached, will not handle error");
            return;
        }
        switch (errorType) {
            // Unauthorized goes to the host only; the screen itself is left unchanged.
            case Unauthorized:
                if (mCallbacksToHost != null) {
                    mCallbacksToHost.onUnauthorized();
                }
                break;
            // Data load errors put an error fragment into the same container that holds the
            // program page, so the page stays hidden until a later data update puts a new one in.
            case RafDataConnectivityError:
                RafErrorFragment connectivityErrorFragment = RafErrorFragment.newInstance(RafErrorFragment.ErrorType.ConnectivityError);
                FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.raf_fragment_container, connectivityErrorFragment, null);
                break;
            case RafDataGeneralError:
                RafErrorFragment generalErrorFragment = RafErrorFragment.newInstance(RafErrorFragment.ErrorType.GeneralError);
                FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.raf_fragment_container, generalErrorFragment, null);
                break;
            // Coupon and claim failures only show a dialog over the current page; the null
            // listener means OK just closes it.
            case GenerateCouponGeneralError:
                showInformationDialog(getActivity().getString(R.string.raf_generate_coupon_error_dialog_message), null);
                break;
            // Falls through: network failures for both claim and coupon share one message.
            case ClaimCreditNetworkError:
            case GenerateCouponNetworkError:
                showInformationDialog(getActivity().getString(R.string.raf_no_connection_message), null);
                break;
            case ClaimCreditGeneralError:
                showInformationDialog(getActivity().getString(R.string.raf_unable_to_create_discount_code_error_dialog_message), null);
                break;
            // Same message as the general claim error, but pressing OK fetches the program data
            // again.
            case ClaimCreditRefreshRequiredError:
                DialogInterface.OnClickListener positiveButtonListener = new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mViewModel.fetchRafData();
                    }
                };
                showInformationDialog(getActivity().getString(R.string.raf_unable_to_create_discount_code_error_dialog_message), positiveButtonListener);
                break;
        }
    }

    private void onShareRequested(String shareText) {
        if (getActivity() == null) {
            Timber.w("Activity is detached, will not handle");
            return;
        }
        // Hands the text to IntentUtils, with the activity as the context.
        IntentUtils.openShareInterface(getActivity(), shareText);
    }

    private void onLoadingStateChanged(boolean isLoading) {
        // GONE rather than INVISIBLE, so the progress bar takes no space while hidden.
        mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills up the list that represents the UI model.
     * It basically maps the live data to the requested UI layout.
     */
    private void onRafDataUpdated(RafData rafData) {
        // Stored before branching, so showClaimCreditDialog can read the static data later, even
        // after the early return below.
        mRafData = rafData;

        // Altruistic UI
        if (rafData.isAltruisticProgram()) {

            //Altruistic Share Page
            if (!rafData.hasBalance()) {
                // An altruistic program with no balance gets its own share page instead of the
                // item list, and the method returns before building any list.
                RafAltruisticShareNoBalanceFragment altruisticShareNoBalanceFragment = RafAltruisticShareNoBalanceFragment.newInstance(rafData);
                FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.raf_fragment_container, altruisticShareNoBalanceFragment, null);
                return;
            }
            // Altruistic order: rewards, discount codes, wave image, optional dynamic data,
            // altruistic data, company details, spacer. Without dynamic data that is 6 items.
            ArrayList<RafItem> rafItemArrayList = new ArrayList<>();
            rafItemArrayList.add(new RafRewardsModel(mRafData));
            rafItemArrayList.add(new RafDiscountCodesModel(mRafData));
            rafItemArrayList.add(new RafEmptyModel(RafItemType.WaveImage));
            // dynamic data is optional hence it might be missing
            if (mRafData.getDynamicData() != null) {
                rafItemArrayList.add(new RafDynamicDataModel(mRafData));
            }
            rafItemArrayList.add(new RafAltruisticDataModel(mRafData));
            rafItemArrayList.add(new RafCompanyDetailsModel(mRafData));
            rafItemArrayList.add(new RafEmptyModel(RafItemType.Spacer));
            // true marks the altruistic variant, and the program's share text is passed along; the
            // rewards branch passes false and null.
            RafProgramFragment altruisticProgramFragment = RafProgramFragment.newInstance(rafItemArrayList, true, mRafData.getAltruisticProgram().getShareText());
            FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.raf_fragment_container, altruisticProgramFragment, null);
        } else {
            // Rewards UI
            ArrayList<RafItem> rafItemArrayList = new ArrayList<>();
            // The rewards list starts with a header. Without dynamic data it is header, rewards,
            // discount codes, company details, spacer: 5 items.
            rafItemArrayList.add(new RafHeaderModel(mRafData));
            rafItemArrayList.add(new RafRewardsModel(mRafData));
            rafItemArrayList.add(new RafDiscountCodesModel(mRafData));
            // dynamic data is optional hence it might be missing
            if (mRafData.getDynamicData() != null) {
                // Here the wave image is added only together with dynamic data, unlike the
                // altruistic list, where it is always present.
                rafItemArrayList.add(new RafEmptyModel(RafItemType.WaveImage));
                rafItemArrayList.add(new RafDynamicDataModel(mRafData));
            }
            rafItemArrayList.add(new RafCompanyDetailsModel(mRafData));
            rafItemArrayList.add(new RafEmptyModel(RafItemType.Spacer));
            RafProgramFragment exchangeProgramFragment = RafProgramFragment.newInstance(rafItemArrayList, false, null);
            // Each update builds a fresh list and fragment rather than changing the one already
            // shown.
            FragmentUtils.replaceFragment(getChildFragmentManager(), R.id.raf_fragment_container, exchangeProgramFragment, null);
        }
    }

    @Override
    public void onClaimCreditRequested(List<CreditItem> creditItemList, double creditSum, String currencyAmountText, String currencyCode) {
        // Called by the child RafProgramFragment; nothing is claimed until the user confirms in
        // the dialog.
        showClaimCreditDialog(creditItemList, creditSum, currencyAmountText, currencyCode);
    }

    @Override
    public void onGenerateCouponRequested() {
        // Coupon generation has no confirmation step; its result or error arrives through the
        // observers registered in onViewCreated.
        mViewModel.generateShareCoupon();
    }

    /**
     * Shared by every error dialog: the title is always the error title, and a null listener makes
     * the OK button only dismiss.
     */
    private void showInformationDialog(String message, DialogInterface.OnClickListener positiveButtonListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.raf_error_dialog_title))
                .setMessage(message)
                .setPositiveButton(R.string.raf_ok, positiveButtonListener)
                .show();
    }

    private void showClaimCreditDialog(final List<CreditItem> creditItemList, final double creditSum, String currencyAmountStoreName, final String currencyCode) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated with a null parent because the dialog supplies the container through setView.
        View customDialogLayout = layoutInflater.inflate(R.layout.layout_dialog_claim_credits, null);
        TextView creditTextView = customDialogLayout.findViewById(R.id.raf_dialog_claim_credit_text);
        String dialogText;
        // Needs mRafData, since both message variants read its static data. With a non-empty
        // amount text, the message is filled with the formatted credit sum, that text and the
        // store name, in that order; otherwise only the footer title is used.
        if (!TextUtils.isEmpty(currencyAmountStoreName)) {
            dialogText = String.format(getString(R.string.raf_claim_dialog_approval_with_amount), ValueFormatter.formatAmount(creditSum), currencyAmountStoreName, mRafData.getStaticData().getStoreName());
        } else {
            dialogText = String.format(getString(R.string.raf_claim_dialog_approval_no_amount), mRafData.getStaticData().getFooterTitle());
        }
        creditTextView.setText(dialogText);
        new AlertDialog.Builder(getActivity())
                .setView(customDialogLayout)
                .setTitle(R.string.raf_claim_credit_dialog_title)
                .setPositiveButton(R.string.raf_claim_dialog_positive_button, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Logs the confirm event with the sum and currency code, then claims the
                        // same credit items the dialog was opened with.
                        Copilot.getInstance().Report.logEvent(new RafTapGetDiscountConfirmAnalyticsEvent(creditSum, currencyCode));
                        mViewModel.claimCredit(creditItemList);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        Copilot.getInstance().Report.logEvent(new RafTapGetDiscountCancelAnalyticsEvent());
                    }
                })
                .show();
    }

    /**
     * Lets the host force a reload; valid only after onViewCreated has set mViewModel.
     */
    public void refreshData() {
        mViewModel.fetchRafData();
    }

    /**
     * Implemented by the host activity and checked in onAttach; onUnauthorized is called for the
     * Unauthorized error.
     */
    public interface Callbacks {
        void onUnauthorized();
    }
}
