/*
 * Immutable, serializable aggregate of static data, the RafProgram, rewards, discount codes,
 * dynamic data, the altruistic program and pending jobs, as delivered by getRafData. Instances
 * come only from RafDataBuilder because the constructor is private. isValid requires only the
 * static data and the altruistic program. The helper queries derive the program kind and the
 * balance from whichever fields were set.
 */
package com.cyvotia.raf.model;

import java.io.Serializable;
import java.util.List;

public class RafData implements Serializable, ValidatableModel {

    private final StaticData staticData;
    private final RafProgram rafProgram;
    private final List<Reward> rewards;
    private final List<DiscountCode> discountCodes;
    private final DynamicData dynamicData;
    private final AltruisticProgram altruisticProgram;
    private final List<RafJob> pendingJobs;

    /**
     * Private, so every instance is assembled through RafDataBuilder. Lists and nested objects are
     * stored as given, not copied.
     */
    private RafData(StaticData staticData,
                    RafProgram rafProgram,
                    List<Reward> rewards,
                    List<DiscountCode> discountCodes,
                    DynamicData dynamicData,
                    AltruisticProgram altruisticProgram,
                    List<RafJob> pendingJobs) {

        this.staticData = staticData;
        this.rafProgram = rafProgram;
        this.rewards = rewards;
        this.discountCodes = discountCodes;
        this.dynamicData = dynamicData;
        this.altruisticProgram = altruisticProgram;
        this.pendingJobs = pendingJobs;
    }

    public StaticData getStaticData() {
        return staticData;
    }

    public RafProgram getRafProgram() {
        return rafProgram;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public DynamicData getDynamicData() {
        return dynamicData;
    }

    public List<DiscountCode> getDiscountCodes() {
        return discountCodes;
    }

    public AltruisticProgram getAltruisticProgram() {
        return altruisticProgram;
    }

    public List<RafJob> getPendingJobs() {
        return pendingJobs;
    }

    /**
     * Decided only by whether rafProgram is absent, regardless of altruisticProgram, so a RafData
     * with both programs set reports false.
     */
    public boolean isAltruisticProgram() {
        return rafProgram == null;
    }

    /**
     * True when at least one of the two lists has an element. For example, null rewards with one
     * discount code gives true, while both lists null or both empty gives false.
     */
    public boolean hasBalance() {

        boolean hasRewards = getRewards() != null && getRewards().size() != 0;
        boolean hasDiscountCodes = getDiscountCodes() != null && getDiscountCodes().size() != 0;

        return hasRewards || hasDiscountCodes;
    }

    @Override
    public boolean isValid() {

        // Only presence is checked here. Nested objects' own isValid methods are not called, and a
        // null rafProgram is allowed, which matches the altruistic case.
        boolean isValidStaticData = staticData != null;

        boolean areProgramsValid = altruisticProgram != null;

        //rewards and discount codes may be empty or null so there is no need to check them for nullability or emptiness

        //dynamic data may also be empty

        return isValidStaticData && areProgramsValid;
    }

    /**
     * Fields left unset stay null, and build does no checking; validity is left to isValid.
     */
    public static final class RafDataBuilder {
        private StaticData staticData;
        private RafProgram rafProgram;
        private List<Reward> rewards;
        private List<DiscountCode> discountCodes;
        private DynamicData dynamicData;
        private AltruisticProgram altruisticProgram;
        private List<RafJob> pendingJobs;

        private RafDataBuilder() {
        }

        public static RafDataBuilder aRafData() {
            return new RafDataBuilder();
        }

        public RafDataBuilder withStaticData(StaticData staticData) {
            this.staticData = staticData;
            return this;
        }

        public RafDataBuilder withRafProgram(RafProgram rafProgram) {
            this.rafProgram = rafProgram;
            return this;
        }

        public RafDataBuilder withAltruisticProgram(AltruisticProgram altruisticProgram) {
            this.altruisticProgram = altruisticProgram;
            return this;
        }

        public RafDataBuilder withRewards(List<Reward> rewards) {
            this.rewards = rewards;
            return this;
        }

        public RafDataBuilder withDiscountCodes(List<DiscountCode> discountCodes) {
            this.discountCodes = discountCodes;
            return this;
        }

        public RafDataBuilder withDynamicData(DynamicData dynamicData) {
            this.dynamicData = dynamicData;
            return this;
        }

        public RafDataBuilder withPendingJobs(List<RafJob> pendingJobs) {
            this.pendingJobs = pendingJobs;
            return this;
        }

        public RafData build() {
            return new RafData(staticData, rafProgram, rewards, discountCodes, dynamicData, altruisticProgram, pendingJobs);
        }
    }
}
