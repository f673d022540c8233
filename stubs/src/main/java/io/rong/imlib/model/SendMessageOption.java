// Stand-in for the RongCloud IM SDK's SendMessageOption: send options (type only for SignalUtils).
package io.rong.imlib.model;

public class SendMessageOption {
}
