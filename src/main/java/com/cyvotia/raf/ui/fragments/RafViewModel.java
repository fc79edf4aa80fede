/*
 * Holds the referral screens' state as LiveData: the current RafData, a loading flag, error events
 * and share-text events, all updated with postValue so that network and worker callbacks can post
 * from any thread. fetchRafData, generateShareCoupon and claimCredit each start a request or
 * worker through Copilot.getInstance().ReferAFriend and post the outcome. Long-running workers are
 * tracked in mStoppableWorkers from start until their callback. onCleared stops them, and onPause
 * marks that data must be refetched on the next onResume. A fetch that reports pending jobs starts
 * a recovery worker, whose full completion triggers one more fetch that ignores pending jobs, so
 * recovery does not repeat.
 */
package com.cyvotia.raf.ui.fragments;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvotia.core.Copilot;
import com.cyvotia.core.network.interfaces.RequestListener;
import com.cyvotia.core.utils.SingleLiveEvent;
import com.cyvotia.raf.managers.BaseRafPollingWorker;
import com.cyvotia.raf.managers.ClaimRewardWorker;
import com.cyvotia.raf.managers.GenerateCouponWorker;
import com.cyvotia.raf.managers.JobsRecoveryWorker;
import com.cyvotia.raf.managers.StoppableWorker;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.cyvotia.raf.model.enums.FetchRafDataError;
import com.cyvotia.raf.model.enums.GenerateReferralCouponError;
import com.cyvotia.raf.ui.CreditItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class RafViewModel extends ViewModel {

    private final MutableLiveData<RafData> mRafDataLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<ErrorType> mErrorsLiveData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> mIsLoading = new MutableLiveData<>();
    private final SingleLiveEvent<String> mShareRequestedLiveEvent = new SingleLiveEvent<>();

    /**
     * Handles long running workers that can be stopped in the way and will require rerun
     */
    private Map<Integer, StoppableWorker> mStoppableWorkers = new ConcurrentHashMap<>(3);

    /**
     * Used to store whether current, active fragment should refetch RAF data when activity is resumed.
     */
    private boolean mShouldRefetchRafData = false;

    @Override
    protected void onCleared() {
        super.onCleared();

        Timber.w("Clearing stoppable workers");
        // Each tracked worker is told to stop before the map is emptied, so no worker outlives the
        // view model through this map.
        for (Integer classHash : mStoppableWorkers.keySet()) {
            StoppableWorker worker = mStoppableWorkers.get(classHash);
            if (worker == null) {
                continue;
            }
            worker.stopExecution();
        }
        mStoppableWorkers.clear();
    }

    LiveData<RafData> getRafDataLiveData() {
        return mRafDataLiveData;
    }

    LiveData<ErrorType> getErrorsLiveData() {
        return mErrorsLiveData;
    }

    LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    SingleLiveEvent<String> getShareRequestedLiveEvent() {
        return mShareRequestedLiveEvent;
    }

    /**
     * Public entry point: this fetch does act on pending jobs.
     */
    void fetchRafData() {
        fetchRafData(false);
    }

    private void fetchRafData(final boolean shouldIgnorePendingJobs) {
        // Loading is set before the request; both the success and error paths set it back to
        // false.
        mIsLoading.postValue(true);

        Timber.d("Getting updated RafData");

        Copilot.getInstance().ReferAFriend.fetchRafData().build().execute(new RequestListener<RafData, FetchRafDataError>() {
            @Override
            public void success(RafData rafData) {
                Timber.d("Raf update with data + " + rafData.toString());
                mIsLoading.postValue(false);
                mRafDataLiveData.postValue(rafData);

                // A null or empty pending-jobs list leads to no recovery.
                if (rafData.getPendingJobs() != null && rafData.getPendingJobs().size() != 0) {
                    // Only the refetch after a completed recovery passes true, so if the server
                    // still reports pending jobs, they are logged but do not start a second
                    // recovery.
                    if (!shouldIgnorePendingJobs) {
                        Timber.d("Handling pending jobs found in RafData. Will recover " + rafData.getPendingJobs().size() + " pending jobs");
                        handlePendingJobs(rafData.getPendingJobs());
                    } else {
                        Timber.d("Found " + rafData.getPendingJobs().size() + " pending jobs - but will be ignored");
                    }
                } else {
                    Timber.i("No pending jobs to handle");
                }
            }

            @Override
            public void error(FetchRafDataError error) {
                mIsLoading.postValue(false);

                switch (error) {
                    case RequiresRelogin:
                        Timber.w("Requires relogin when trying to fetch raf data");
                        mErrorsLiveData.postValue(ErrorType.Unauthorized);
                        break;
                    case ConnectivityError:
                        Timber.w("Raf connectivity when trying to fetch raf data");
                        mErrorsLiveData.postValue(ErrorType.RafDataConnectivityError);
                        break;
                    case GeneralError:
                        Timber.e("Raf general error when trying to fetch raf data");
                        mErrorsLiveData.postValue(ErrorType.RafDataGeneralError);
                        break;
                }
            }
        });
    }

    private void handlePendingJobs(List<RafJob> rafJobs) {
        // The success path has just posted false, so this turns the loading flag back on for the
        // recovery; the refetch after it ends with false.
        mIsLoading.postValue(true);

        JobsRecoveryWorker worker = Copilot.getInstance().ReferAFriend.getPendingJobsRecoveryWorker(rafJobs, new JobsRecoveryWorker.Callback() {
            @Override
            public void onDone(boolean isCompleteExecution) {
                // The entry is removed first. A refetch happens only when execution completed; a
                // stopped run, for example one stopped by onCleared, leaves the data as it is.
                mStoppableWorkers.remove(JobsRecoveryWorker.class.hashCode());
                if (isCompleteExecution) {
                    fetchRafData(true);
                } else {
                    Timber.d("Execution was canceled, no need to refresh data");
                }
            }
        }).startExecution();
        mStoppableWorkers.put(JobsRecoveryWorker.class.hashCode(), worker);
    }

    void generateShareCoupon() {
        RafData rafData = mRafDataLiveData.getValue();
        // With no data yet, this only starts a fetch; the caller has to ask again once data has
        // arrived.
        if (rafData == null) {
            // No data was ever successfully fetched. Try again.
            fetchRafData();
            return;
        }

        // A coupon is generated only when a program exists and has no share text yet. Existing
        // text is shared straight away, and a null program does nothing.
        if (rafData.getRafProgram() != null && TextUtils.isEmpty(rafData.getRafProgram().getShareText())) {
            mIsLoading.postValue(true);
            BaseRafPollingWorker<GenerateReferralCouponError> worker = Copilot.getInstance().ReferAFriend.getGenerateCouponWorker(new BaseRafPollingWorker.Callback<GenerateReferralCouponError>() {
                @Override
                public void onDone(RafData rafData) {
                    mStoppableWorkers.remove(GenerateCouponWorker.class.hashCode());
                    mIsLoading.postValue(false);
                    // This rafData is the fresh data returned by the worker, which hides the outer
                    // variable. If the text is still empty, a coupon error is posted instead of a
                    // share, and the new data is posted in both cases.
                    String rafShareText = rafData.getRafProgram().getShareText();
                    if (!TextUtils.isEmpty(rafShareText)) {
                        mShareRequestedLiveEvent.postValue(rafShareText);
                    } else {
                        mErrorsLiveData.postValue(ErrorType.GenerateCouponGeneralError);
                    }
                    mRafDataLiveData.postValue(rafData);
                }

                @Override
                public void onError(GenerateReferralCouponError error) {
                    mStoppableWorkers.remove(GenerateCouponWorker.class.hashCode());
                    mIsLoading.postValue(false);

                    switch (error) {
                        case NoActiveRafProgramFound:
                            Timber.w("No active raf program found when trying to Generate referral coupon");
                            mErrorsLiveData.postValue(ErrorType.GenerateCouponGeneralError);
                            break;
                        case RequiresRelogin:
                            Timber.w("Requires relogin received when trying to Generate referral coupon");
                            mErrorsLiveData.postValue(ErrorType.Unauthorized);
                            break;
                        case ConnectivityError:
                            Timber.w("Connectivity error occurred when trying to Generate referral coupon");
                            mErrorsLiveData.postValue(ErrorType.GenerateCouponNetworkError);
                            break;
                        case GeneralError:
                            Timber.w("General error occurred when trying to Generate referral coupon with message = " + error.getDebugMessage());
                            mErrorsLiveData.postValue(ErrorType.GenerateCouponGeneralError);
                            break;
                    }
                }
            }).startExecution();
            mStoppableWorkers.put(worker.getClass().hashCode(), worker);
        } else if (rafData.getRafProgram() != null) {
            mShareRequestedLiveEvent.postValue(rafData.getRafProgram().getShareText());
        }

    }

    void claimCredit(List<CreditItem> rewardsIds) {
        // The claim worker takes only the string ids, so each CreditItem is reduced to its id in
        // the same order.
        List<String> rewardsIdsStrs = new ArrayList<>();
        for (CreditItem item : rewardsIds) {
            rewardsIdsStrs.add(item.getId());
        }

        mIsLoading.postValue(true);
        BaseRafPollingWorker<ClaimCreditError> worker = Copilot.getInstance().ReferAFriend.getClaimRewardCouponWorker(rewardsIdsStrs, new BaseRafPollingWorker.Callback<ClaimCreditError>() {
            @Override
            public void onDone(RafData rafData) {
                mStoppableWorkers.remove(ClaimRewardWorker.class.hashCode());
                mIsLoading.postValue(false);
                mRafDataLiveData.postValue(rafData);
            }

            @Override
            public void onError(ClaimCreditError error) {
                mStoppableWorkers.remove(ClaimRewardWorker.class.hashCode());
                mIsLoading.postValue(false);

                switch (error) {
                    // A claim already in progress is not shown as an error; the data is refetched
                    // instead, so the screen reflects the ongoing claim.
                    case ClaimAlreadyInProgress:
                        fetchRafData();
                        break;
                    case RewardIdNotFound:
                        Timber.w("One of the reward IDs was not found when trying to claim credit");
                        mErrorsLiveData.postValue(ErrorType.ClaimCreditRefreshRequiredError);
                        break;
                    case RequiresRelogin:
                        Timber.w("Requires re-login when trying to claim credit");
                        mErrorsLiveData.postValue(ErrorType.Unauthorized);
                        break;
                    case ConnectivityError:
                        Timber.w("Connectivity error when trying to claim credit");
                        mErrorsLiveData.postValue(ErrorType.ClaimCreditNetworkError);
                        break;
                    case GeneralError:
                        Timber.w("General error when trying to claim credit");
                        mErrorsLiveData.postValue(ErrorType.ClaimCreditGeneralError);
                        break;
                }
            }
        }).startExecution();
        mStoppableWorkers.put(worker.getClass().hashCode(), worker);
    }

    void onResume() {
        // The flag is reset after the fetch starts, so a later resume does not fetch again unless
        // another pause finds workers running.
        if (mShouldRefetchRafData) {
            Timber.d("Refetching RAF data upon resume");
            fetchRafData();
            mShouldRefetchRafData = false;
        }
    }

    void onPause() {
        // Workers are not stopped here; any worker still tracked at pause time only marks that its
        // results may need reloading on resume.
        if (mStoppableWorkers.size() != 0) {
            Timber.d("Found stoppable workers in progress, will recover next time app resumes");
            mShouldRefetchRafData = true;
        }
    }

    /**
     * Failure kinds posted to the errors LiveData, grouped by operation; Unauthorized covers the
     * relogin case of all three operations.
     */
    public enum ErrorType {
        Unauthorized,
        RafDataConnectivityError,
        RafDataGeneralError,
        GenerateCouponNetworkError,
        GenerateCouponGeneralError,
        ClaimCreditNetworkError,
        ClaimCreditGeneralError,
        ClaimCreditRefreshRequiredError
    }
}
