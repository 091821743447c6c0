// Stand-in for the billing client's purchase side, for AcknowledgeErrorRunnable and SkuDetailsRunnable only: holds the listener they report to.
package unnamed;

public class PurchaseListener {
    public SkuDetailsResponseListener listener;
}
