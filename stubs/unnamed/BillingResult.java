// Stand-in for the billing client's result: a response code and a debug message, made by its builder.
package unnamed;

public class BillingResult {

    public int responseCode;
    public String debugMessage;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final BillingResult result = new BillingResult();

        public Builder a(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public Builder a(String debugMessage) {
            result.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
