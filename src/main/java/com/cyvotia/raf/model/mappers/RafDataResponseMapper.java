/*
 * Converts a raf data response into a RafData model, building each part with its own helper and
 * keeping a part only if its isValid passes. Single parts that fail (program, static data, dynamic
 * data, altruistic program) are logged and left unset on the builder, while list parts (rewards,
 * discount codes, pending jobs) are filtered item by item and may end up empty. After all parts
 * are set, the whole RafData is validated and map returns null when it fails, so callers must
 * handle a null result.
 */
package com.cyvotia.raf.model.mappers;

import com.cyvotia.core.network.ResponseMapper;
import com.cyvotia.raf.communication.responses.AltruisticProgramMetadataResponse;
import com.cyvotia.raf.communication.responses.DynamicElementResponse;
import com.cyvotia.raf.communication.responses.DynamicInfoContentResponse;
import com.cyvotia.raf.communication.responses.DynamicInfoResponse;
import com.cyvotia.raf.communication.responses.GeneralMetadataResponse;
import com.cyvotia.raf.communication.responses.ProgramMetadataResponse;
import com.cyvotia.raf.communication.responses.ProgramTermResponse;
import com.cyvotia.raf.communication.responses.RafDataResponse;
import com.cyvotia.raf.communication.responses.RafJobResponse;
import com.cyvotia.raf.communication.responses.RewardCouponResponse;
import com.cyvotia.raf.communication.responses.RewardResponse;
import com.cyvotia.raf.model.AltruisticProgram;
import com.cyvotia.raf.model.DiscountCode;
import com.cyvotia.raf.model.DynamicData;
import com.cyvotia.raf.model.DynamicItem;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafJob;
import com.cyvotia.raf.model.RafProgram;
import com.cyvotia.raf.model.Reward;
import com.cyvotia.raf.model.StaticData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RafDataResponseMapper extends ResponseMapper<RafDataResponse, RafData> {

    public RafDataResponseMapper(RafDataResponse response) {
        super(response);
    }

    @Override
    public RafData map() {
        final RafData.RafDataBuilder builder = RafData.RafDataBuilder.aRafData();

        // A null result means the response had no program metadata; RafProgram.isValid judges the
        // rest.
        final RafProgram rafProgram = createRafProgram(mResponse);
        if (rafProgram != null && rafProgram.isValid()) {
            builder.withRafProgram(rafProgram);
        } else {
            Timber.w("RafProgramMetaData is not valid and will be ignored") ;
        }

        // Null here means the general metadata block is absent; the same block also feeds
        // createDynamicData, so its absence leaves dynamic data unset as well.
        final StaticData staticData = createStaticData(mResponse);
        if (staticData != null && staticData.isValid()) {
            builder.withStaticData(staticData);
        } else {
            Timber.e("GeneralMetadata is not valid and will be ignored");
        }

        // Lists are always set, even when empty, since the helpers return a new list rather than
        // null.
        builder.withRewards(createRewardsList(mResponse));

        builder.withDiscountCodes(createDiscountCodesList(mResponse));

        final DynamicData dynamicData = createDynamicData(mResponse);
        if (dynamicData != null && dynamicData.isValid()) {
            builder.withDynamicData(dynamicData);
        } else {
            Timber.w("Found dynamic data is not valid and will be ignored");
        }

        final AltruisticProgram altruisticProgram = createAltruisticProgram(mResponse);
        if (altruisticProgram != null && altruisticProgram.isValid()) {
            builder.withAltruisticProgram(altruisticProgram);
        } else {
            Timber.e("Found altruistic program is not valid");
        }

        builder.withPendingJobs(createPendingJobs(mResponse));

        final RafData rafData = builder.build();
        // The assembled RafData is validated as a whole; invalid data is reported as null.
        if (rafData.isValid()) {
            return rafData;
        }

        Timber.e("RafData is not valid");
        return null;
    }

    /**
     * Maps each pending job without headers, so every job's retry-after is 0, and keeps only jobs
     * whose isValid passes; a null list from the response yields an empty list.
     */
    private List<RafJob> createPendingJobs(RafDataResponse response) {
        final List<RafJob> pendingJobs = new ArrayList<>();

        final List<RafJobResponse> pendingJobsResponse = response.getPendingJobs();
        if (pendingJobsResponse != null) {
            for (RafJobResponse rafJobResponse : pendingJobsResponse) {
                final RafJob rafJob = new RafJobResponseMapper(rafJobResponse).map();
                if (rafJob.isValid()) {
                    pendingJobs.add(rafJob);
                } else {
                    Timber.w("Found pending job that is not valid and will be ignored.");
                }
            }
        }

        return pendingJobs;
    }

    /**
     * Returns null when the response has no altruistic metadata; otherwise wraps the description
     * and share text as they are, leaving validation to the caller in map.
     */
    private AltruisticProgram createAltruisticProgram(RafDataResponse response) {
        final AltruisticProgramMetadataResponse altruisticProgramMetadataResponse =
                response.getAltruisticProgramMetadata();

        AltruisticProgram altruisticProgram = null;
        if (altruisticProgramMetadataResponse != null) {
            final String description = altruisticProgramMetadataResponse.getDescription();
            final String shareText = altruisticProgramMetadataResponse.getShareText();

            altruisticProgram = new AltruisticProgram(description, shareText);
        }

        return altruisticProgram;
    }

    /**
     * Walks general metadata, then its dynamic info, then that info's content; a missing level
     * logs at its own severity and returns null, with the template check below as the last gate.
     */
    private DynamicData createDynamicData(RafDataResponse response) {
        DynamicData dynamicData = null;
        final GeneralMetadataResponse metadataResponse = response.getGeneralMetadata();
        if (metadataResponse != null) {
            final DynamicInfoResponse dynamicInfoResponse = metadataResponse.getDynamicInfo();
            if (dynamicInfoResponse != null) {
                final DynamicInfoContentResponse content = dynamicInfoResponse.getContent();
                // Only dynamic template 1 is handled; DynamicInfoContentResponse holds its structure.
                if (content != null && "1".equals(dynamicInfoResponse.getTemplateId())) {
                    List<DynamicItem> dynamicItems = new ArrayList<>();
                    String title = content.getTitle();
                    final List<DynamicElementResponse> dynamicElements = content.getDynamicElements();
                    // A missing element list is not fatal: the DynamicData is still made with the
                    // title and an empty item list, and its own isValid in map decides whether it
                    // is kept.
                    if (dynamicElements != null) {
                        for (DynamicElementResponse dynamicElementResponse : dynamicElements) {
                            final String actionUrl = dynamicElementResponse.getActionUrl();
                            final String auxiliaryText = dynamicElementResponse.getAuxiliaryText();
                            final String dynamicElementTitle = dynamicElementResponse.getTitle();
                            final String imageUrl = dynamicElementResponse.getImageUrl();
                            final String description = dynamicElementResponse.getDescription();

                            // Each element is validated on its own, so one bad element drops only
                            // that item. Example: three elements with the second invalid give a
                            // list of two.
                            DynamicItem dynamicItem =
                                    new DynamicItem(dynamicElementTitle, description, imageUrl, actionUrl,
                                            auxiliaryText);
                            if (dynamicItem.isValid()) {
                                dynamicItems.add(dynamicItem);
                            } else {
                                Timber.w("Dynamic element with id " + dynamicElementResponse.getTitle() + " is " +
                                        "not valid and will be ignored");
                            }
                        }
                    } else {
                        Timber.w("Dynamic template exists, but no DynamicElement found");
                    }
                    dynamicData = new DynamicData(title, dynamicItems);
                } else {
                    // Reached too when the template id is "1" but content is null, in which case
                    // the logged id is "1".
                    Timber.w("Unrecognized dynamic template id = " + dynamicInfoResponse.getTemplateId()
                            + " will be ignored");
                }
            } else {
                Timber.d("No dynamic content found in response");
            }
        } else {
            Timber.e("General meta data is missing, unable to generate dynamic content");
        }

        return dynamicData;
    }

    /**
     * Copies each coupon's code, value and currency fields into a DiscountCode and keeps the ones
     * that pass DiscountCode.isValid; a null coupon list gives an empty list.
     */
    private List<DiscountCode> createDiscountCodesList(RafDataResponse response) {
        List<DiscountCode> discountCodes = new ArrayList<>();
        if (response.getRewardCoupons() != null) {
            for (RewardCouponResponse couponResponse : response.getRewardCoupons()) {
                final String couponCode = couponResponse.getCode();
                final String currencySymbol = couponResponse.getCurrencySymbol();
                final String currencyCode = couponResponse.getCurrencyCode();
                final double value = couponResponse.getValue();
                DiscountCode discountCode = new DiscountCode(value, couponCode, currencySymbol, currencyCode);
                if (discountCode.isValid()) {
                    discountCodes.add(discountCode);
                } else {
                    Timber.w("Found reward coupon is not valid and will be ignored");
                }
            }
        }

        return discountCodes;
    }

    /**
     * Maps each reward response to a Reward, translating the server status into Reward.Type, and
     * keeps only rewards passing Reward.isValid; a null rewards list gives an empty list.
     */
    private List<Reward> createRewardsList(RafDataResponse response) {
        List<Reward> rewards = new ArrayList<>();
        if (response.getRewards() != null) {
            for (RewardResponse rewardResponse : response.getRewards()) {
                Reward.Type rewardStatus = null;
                // A reward with no status is not switched on; its type stays null and the reward
                // is dropped.
                if (rewardResponse.getStatus() != null) switch (rewardResponse.getStatus()) {
                    // Server status names differ from the model's: Available becomes Active and
                    // Canceled becomes Returned, while Pending and Claimed keep their names. A
                    // status with no case here leaves the type null, so the reward fails
                    // validation.
                    case Available:
                        rewardStatus = Reward.Type.Active;
                        break;
                    case Pending:
                        rewardStatus = Reward.Type.Pending;
                        break;
                    case Claimed:
                        rewardStatus = Reward.Type.Claimed;
                        break;
                    case Canceled:
                        rewardStatus = Reward.Type.Returned;
                        break;
                }

                // Example: a Canceled reward with id "r1", value 5.0 and symbol "$" becomes a
                // Returned reward and is kept; the same reward with value 0 is logged by id and
                // dropped.
                Reward reward = new Reward(rewardResponse.getId(),
                        rewardResponse.getValue(),
                        rewardStatus,
                        rewardResponse.getCurrencySymbol(),
                        rewardResponse.getCurrencyCode());

                if (reward.isValid()) {
                    rewards.add(reward);
                } else {
                    Timber.w("Reward with id " + reward.getId() + " is not valid and will be ignored");
                }
            }
        }

        return rewards;
    }


    /**
     * Returns null when general metadata is absent; the response's terms-and-conditions URL is
     * stored as the terms-of-use URL, and no field is checked here.
     */
    private StaticData createStaticData(RafDataResponse response) {
        StaticData staticData = null;
        final GeneralMetadataResponse generalMetadataResponse = response.getGeneralMetadata();

        if (generalMetadataResponse != null) {
            final String footerTitle = generalMetadataResponse.getFooterTitle();
            final String storeName = generalMetadataResponse.getStoreName();
            final String termsAndConditionsUrl = generalMetadataResponse.getTermsAndConditionsUrl();

            staticData = new StaticData(footerTitle, storeName, termsAndConditionsUrl);
        }

        return staticData;
    }

    /**
     * Returns null when program metadata is absent. If the reward terms are missing, the program
     * is still built with a null currency symbol and a value of 0, leaving RafProgram.isValid in
     * map to accept or reject it.
     */
    private RafProgram createRafProgram(RafDataResponse response) {
        RafProgram rafProgram =  null;
        final ProgramMetadataResponse rafProgramMetaDataResponse = response.getProgramMetadata();
        if (rafProgramMetaDataResponse != null) {

            final ProgramTermResponse rewardProgramTerms = rafProgramMetaDataResponse.getReward();
            String currencySymbol = null;
            double value = 0;
            if (rewardProgramTerms != null) {
                currencySymbol = rewardProgramTerms.getCurrencySymbol();
                value = rewardProgramTerms.getValue();
            }

            rafProgram = new RafProgram(rafProgramMetaDataResponse.getTopBanner(),
                    rafProgramMetaDataResponse.getMainProductName(), currencySymbol, value,
                    rafProgramMetaDataResponse.getShareText());
        }

        return rafProgram;
    }
}
