/*
 * Runnable that builds a BillingResult from a SkuDetailsResult and passes it, with the result's
 * SKU details list, to the owner's SkuDetailsResponseListener.
 */
package unnamed;

public class SkuDetailsRunnable implements Runnable {

    public final PurchaseListener owner;
    public final SkuDetails.SkuDetailsResult result;

    public SkuDetailsRunnable(PurchaseListener owner, SkuDetails.SkuDetailsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // The listener is read from owner when run executes, not when the runnable is built.
        SkuDetailsResponseListener listener = owner.listener;
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.a(result.b());
        builder.a(result.a());
        listener.onSkuDetailsResponse(builder.build(), result.getSkuDetailsList());
    }
}
