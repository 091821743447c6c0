// Stand-in for the billing client's response codes: only the ERROR that AcknowledgeErrorRunnable reports.
package unnamed;

public class BillingResponses {
    public static final int ERROR = 1;
}
