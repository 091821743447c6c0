// Stand-in for the billing client's listener, for AcknowledgeErrorRunnable and SkuDetailsRunnable only.
package unnamed;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onResponse(int responseCode);

    void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList);
}
