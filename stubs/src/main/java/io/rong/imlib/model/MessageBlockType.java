// Stand-in for RongCloud's io.rong.imlib.model.MessageBlockType: why the server blocked a message
// (the SDK spells the third-party case this way).
package io.rong.imlib.model;

public enum MessageBlockType {
    BLOCK_THIRD_PATY
}
