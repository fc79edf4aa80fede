/*
 * Builds a sample RafData with fixed texts plus random rewards and discount codes. The four flags
 * choose which sections are present, and each absent section is set to null rather than left
 * empty. Every part is built on each call whatever the flags say, and the parts that are not
 * needed are dropped at the end. Randomness comes from fresh Random instances and UUIDs, so each
 * call gives a different result and no seed can reproduce one.
 */
package com.cyvotia.raf.ui.utils;

import com.cyvotia.raf.model.AltruisticProgram;
import com.cyvotia.raf.model.AltruisticProgram.AltruisticProgramBuilder;
import com.cyvotia.raf.model.DiscountCode;
import com.cyvotia.raf.model.DiscountCode.DiscountCodeBuilder;
import com.cyvotia.raf.model.DynamicData;
import com.cyvotia.raf.model.DynamicData.DynamicDataBuilder;
import com.cyvotia.raf.model.DynamicItem;
import com.cyvotia.raf.model.DynamicItem.DynamicItemBuilder;
import com.cyvotia.raf.model.RafData;
import com.cyvotia.raf.model.RafData.RafDataBuilder;
import com.cyvotia.raf.model.RafProgram;
import com.cyvotia.raf.model.RafProgram.RafProgramBuilder;
import com.cyvotia.raf.model.Reward;
import com.cyvotia.raf.model.Reward.RewardBuilder;
import com.cyvotia.raf.model.StaticData;
import com.cyvotia.raf.model.StaticData.StaticDataBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Mocks {

    // mock raf data generator
    public static RafData generateDummyRafData(boolean hasAltruisticProgram, boolean hasRafProgram, boolean hasRewards, boolean hasDynamicData) {

        RafProgram rafProgram = RafProgramBuilder.aRafProgram()
                .withRewardCurrencySymbol("$")
                .withRewardValue(20)
                .withProductName("ProductName")
                .withShareText("Hey, enjoy using ProductName with this coupon https://www.google.com")
                .withBannerText("Give your friends 20$ discount off a new ProductName")
                .build();

        StaticData staticData = StaticDataBuilder.aStaticData()
                .withFooterTitle("Product by Company Inc., Address")
                .withStoreName("Your store name")
                .withTermsOfUseUrl("https://www.google.com/")
                .build();

        AltruisticProgram altruisticProgram = AltruisticProgramBuilder.anAltruisticProgram()
                .withDescription("Get the word out on ProductName, send a link directly to your friends.")
                .withShareText("I'm using ProductName, you should also! Buy ProductName at : https://shop.productname.com")
                .build();

        List<Reward> dummyRewards = new ArrayList<>();
        // This draws 0 to 11 extra rewards, and it runs even when hasRewards is false. With
        // rewards on, the list holds 1 to 12 entries.
        int random = new Random().nextInt(12);
        if (hasRewards) {
            // One Active reward of value 10 always leads the list, so the list is never empty when
            // rewards are requested. It is the only entry in CAD; the others are in USD.
            Reward guaranteedReward = RewardBuilder.aReward()
                    .withId(UUID.randomUUID().toString())
                    .withType(Reward.Type.Active)
                    .withValue(10)
                    .withCurrencySymbol("$")
                    .withCurrencyCode("CAD")
                    .build();
            dummyRewards.add(guaranteedReward);

            for (int i = 0; i < random; i++) {
                // Picks a type uniformly from all Reward.Type constants.
                Reward.Type randomType = Reward.Type.values()[(new Random().nextInt(Reward.Type.values().length))];
                // nextInt(20) gives 0 to 19, so values are multiples of 5 from 5 to 100. For
                // example, a draw of 7 gives (7+1)*5 = 40.
                int randomValue = (new Random().nextInt(20) + 1) * 5;
                Reward reward = RewardBuilder.aReward()
                        .withId(UUID.randomUUID().toString())
                        .withType(randomType)
                        .withValue(randomValue)
                        .withCurrencySymbol("$")
                        .withCurrencyCode("USD")
                        .build();
                dummyRewards.add(reward);
            }
        }

        List<DiscountCode> discountCodes = new ArrayList<>();
        // This draws one to five codes. They are only generated when hasRewards is set, so
        // discount codes follow the rewards flag.
        int randomDiscounts = new Random().nextInt(5) + 1;
        if (hasRewards) {
            for (int i = 0; i < randomDiscounts; i++) {
                // Code length is nextInt(4)+3, which gives 3 to 6 uppercase letters.
                DiscountCode discountCode = DiscountCodeBuilder.aDiscountCode()
                        .withCode(randomString(new Random().nextInt(4) + 3))
                        .withValue((new Random().nextInt(20) + 1) * 5)
                        .withCurrencySymbol("$")
                        .withCurrencyCode("USD")
                        .build();
                discountCodes.add(discountCode);
            }
        }

        List<DynamicItem> dynamicItems = new ArrayList<>();
        if (hasDynamicData) {
            dynamicItems.add(DynamicItemBuilder.aDynamicItem()
                    .withTitle("Product1")
                    .withText("This is a product you can get at our store, it does X and Y")
                    .withImageUrl("https://photos8.com/wp-content/uploads/2019/11/Love-Hands-Heart-Copyright-by-Jane-Roe.jpg")
                    .withActionUrl("https://www.google.com/")
                    .withAuxiliaryText("RECOMMENDED")
                    .build());
            dynamicItems.add(DynamicItemBuilder.aDynamicItem()
                    .withTitle("Product title no. 2")
                    .withText("Another product you can purchase at our store")
                    .withImageUrl("https://photos8.com/wp-content/uploads/2019/11/Love-Hands-Heart-Copyright-by-Jane-Roe.jpg")
                    .withActionUrl("https://www.google.com/")
                    .withAuxiliaryText("50$")
                    .build());
            // The third item never calls withImageUrl, so it shows how an item without an image is
            // handled.
            dynamicItems.add(DynamicItemBuilder.aDynamicItem()
                    .withTitle("Product with no image")
                    .withText("This product does not have the optional image")
                    .withActionUrl("https://www.google.com/")
                    .withAuxiliaryText("NEW")
                    .build());
        }

        DynamicData dynamicData = DynamicDataBuilder.aDynamicData()
                .withDynamicItems(dynamicItems)
                .withTitle("See what you can get")
                .build();

        // A section whose flag is off becomes null, not empty. Discount codes share the rewards
        // flag, and static data is always present.
        return RafDataBuilder.aRafData()
                .withStaticData(staticData)
                .withRafProgram(!hasRafProgram ? null : rafProgram)
                .withRewards(!hasRewards ? null : dummyRewards)
                .withDiscountCodes(!hasRewards ? null : discountCodes)
                .withDynamicData(!hasDynamicData ? null : dynamicData)
                .withAltruisticProgram(hasAltruisticProgram ? altruisticProgram : null)
                .build();
    }

    /**
     * Returns len uppercase letters from A to Z. nextFloat is below 1, so nextFloat()*26 truncates
     * to 0 to 25 and never goes past Z. A len of 0 gives an empty string.
     */
    private static String randomString(int len) {
        Random rnd = new Random();

        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append((char) ('A' + (int) (rnd.nextFloat() * 26)));
        return sb.toString();
    }
}
