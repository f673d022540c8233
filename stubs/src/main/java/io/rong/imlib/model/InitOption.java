// Stand-in for RongCloud's io.rong.imlib.model.InitOption: options of RongCoreClient.init; the app
// sets none.
package io.rong.imlib.model;

public class InitOption {
    public static class Builder {
        public InitOption build() {
            return new InitOption();
        }
    }
}
