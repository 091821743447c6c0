/*
 * When run, logs a warning with the exception from a failed purchase acknowledgement, then passes
 * BillingResponses.ERROR to the onResponse method of the purchase listener's inner listener.
 */
package unnamed;

public class AcknowledgeErrorRunnable
  implements Runnable
{
  public final PurchaseListener purchaseListener;
  public final Exception exception;
  
  public AcknowledgeErrorRunnable(PurchaseListener purchaseListener, Exception exception)
  {
    this.purchaseListener = purchaseListener;
    this.exception = exception;
  }
  
  @Override
  public void run()
  {
    Logger.warn("BillingClient", "Error acknowledge purchase; ex: " + this.exception);
    this.purchaseListener.listener.onResponse(BillingResponses.ERROR);
  }
}
