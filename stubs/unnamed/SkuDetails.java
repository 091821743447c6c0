// Stand-in for the billing client's product details: empty; its result holds a code (b), a message (a) and the list.
package unnamed;

import java.util.List;

public class SkuDetails {

    public static class SkuDetailsResult {
        public final int responseCode;
        public final String debugMessage;
        public final List<SkuDetails> skuDetailsList;

        public SkuDetailsResult(int responseCode, String debugMessage, List<SkuDetails> skuDetailsList) {
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
            this.skuDetailsList = skuDetailsList;
        }

        public String a() {
            return debugMessage;
        }

        public int b() {
            return responseCode;
        }

        public List<SkuDetails> getSkuDetailsList() {
            return skuDetailsList;
        }
    }
}
