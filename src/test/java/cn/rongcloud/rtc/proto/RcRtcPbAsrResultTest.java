/*
 * Checks the protobuf ASR result message both ways: a fully built result survives serialization
 * unchanged, and a result lacking uid can be neither built normally nor parsed from bytes.
 */
package cn.rongcloud.rtc.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import cn.rongcloud.rtc.proto.RcRtcPbAsrResult.RCRTCAsrResTextMsg;
import cn.rongcloud.rtc.proto.RcRtcPbAsrResult.RCRTCAsrTextMsg;
import cn.rongcloud.rtc.protobuf.InvalidProtocolBufferException;
import cn.rongcloud.rtc.protobuf.UninitializedMessageException;

import org.junit.Test;

/** The ASR result message's wire form: fields survive a round trip, and a result without its required uid is refused. */
public class RcRtcPbAsrResultTest {

    @Test
    public void resultRoundTripsAndAMissingUidIsRefused() throws Exception {
        // The first entry sets all five fields and the second only t and msgId, so both set and
        // unset optional fields are checked.
        RCRTCAsrResTextMsg result = RCRTCAsrResTextMsg.newBuilder()
                .setType(2)
                .setUid("user-7")
                .addAsr(RCRTCAsrTextMsg.newBuilder().setBms(1500).setT("你好").setIsEnd(true).setMsgId("m1").setLang("zh"))
                .addAsr(RCRTCAsrTextMsg.newBuilder().setT("world").setMsgId("m2"))
                .build();

        RCRTCAsrResTextMsg parsed = RCRTCAsrResTextMsg.parseFrom(result.toByteArray());
        assertEquals(2, parsed.getType());
        assertEquals("user-7", parsed.getUid());
        assertEquals(2, parsed.getAsrCount());
        RCRTCAsrTextMsg first = parsed.getAsr(0);
        assertEquals(1500, first.getBms());
        assertEquals("你好", first.getT());
        assertTrue(first.getIsEnd());
        assertEquals("m1", first.getMsgId());
        assertEquals("zh", first.getLang());
        // Unset optional fields stay unset after parsing.
        RCRTCAsrTextMsg second = parsed.getAsr(1);
        assertEquals("world", second.getT());
        // An unset field reports has false and its getter returns the type default, false for
        // isEnd.
        assertFalse(second.hasLang());
        assertFalse(second.getIsEnd());
        // Generated messages compare by field values, so this checks the whole result at once.
        assertEquals(result, parsed);

        RCRTCAsrResTextMsg.Builder noUid = RCRTCAsrResTextMsg.newBuilder().setType(1).addAsr(RCRTCAsrTextMsg.newBuilder().setT("x"));
        assertThrows(UninitializedMessageException.class, noUid::build);
        // buildPartial skips the required-field check, giving bytes with no uid that parseFrom
        // then refuses.
        byte[] bytes = noUid.buildPartial().toByteArray();
        assertThrows(InvalidProtocolBufferException.class, () -> RCRTCAsrResTextMsg.parseFrom(bytes));
    }
}
