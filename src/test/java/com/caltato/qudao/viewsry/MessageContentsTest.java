/*
 * Checks the app's custom IM message contents: each class carries its expected MessageTag, and
 * rebuilt() turns a content into two copies, one decoded from encode()'s bytes and one read back
 * through a Parcel, so a single loop asserts each field survives both routes. Bytes that are not
 * JSON, or null bytes, must leave fields null without throwing. Finally a GiftContent is
 * registered and fed in as another user's tag and bytes, and the message listener must get it
 * rebuilt as a GiftContent.
 */
package com.caltato.qudao.viewsry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.google.gson.Gson;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The custom IM contents: their tags, the JSON bytes and Parcel round trips, bad bytes and delivery by tag. */
@RunWith(RobolectricTestRunner.class)
public class MessageContentsTest {

    @Test
    public void contentsKeepTheirFieldsAcrossBytesParcelAndDelivery() {
        // The names the adapters and call screens dispatch on.
        Map<Class<?>, String> tags = Map.ofEntries(Map.entry(GiftContent.class, "GT:GiftMsg"),
                Map.entry(QueContent.class, "GT:QueMsg"), Map.entry(AnsContent.class, "GT:AnsMsg"),
                Map.entry(InfoContent.class, "GT:InfoMsg"), Map.entry(JzqlContent.class, "GT:JzqlMsg"),
                Map.entry(TreeContent.class, "GT:TreeMsg"), Map.entry(VIPContent.class, "GT:VIP"),
                Map.entry(CallContent.class, "GT:Call"), Map.entry(Day7Content.class, "GT:DAY7"),
                Map.entry(LoveContent.class, "GT:Love"), Map.entry(BuyImgContent.class, "GT:BImhMsg"),
                Map.entry(KFTxtContent.class, "KF:TxtMsg"), Map.entry(KFPicContent.class, "KF:ImgMsg"),
                Map.entry(KFVideoContent.class, "KF:SightMsg"));
        // A class without the annotation returns null here, and the lookup then fails the test.
        tags.forEach((type, tag) -> assertEquals(tag, type.getAnnotation(MessageTag.class).value()));

        Gson gson = new Gson();
        // The bean's animation field comes back through getShow.
        GiftContent gift = GiftContent.obtain(gson.fromJson(
                "{\"name\":\"玫瑰\",\"icon\":\"i.png\",\"animation\":\"a.svga\"}", GiftListBean.GiftBean.class));
        for (GiftContent g : rebuilt(gift, GiftContent::new, GiftContent.CREATOR)) {
            assertEquals(List.of("玫瑰", "i.png", "a.svga"), List.of(g.getName(), g.getIcon(), g.getShow()));
        }
        // The second argument, the chosen answer, comes back as getName.
        QueContent que = QueContent.obtain(gson.fromJson("{\"question\":\"周末做什么\",\"answers\":\"看电影,爬山\"}",
                FitBean.DataBean.class), "爬山");
        for (QueContent q : rebuilt(que, QueContent::new, QueContent.CREATOR)) {
            assertEquals(List.of("周末做什么", "看电影,爬山", "爬山"), List.of(q.getQuestion(), q.getAnswers(), q.getName()));
        }
        // A null field stays null, not "".
        for (TreeContent t : rebuilt(TreeContent.obtain("秘密", null), TreeContent::new, TreeContent.CREATOR)) {
            assertEquals(Arrays.asList("秘密", null), Arrays.asList(t.getContent(), t.getImg()));
        }
        // The call record's bean is read again from the content on every rebuild.
        CallContent call = CallContent.obtain("{\"mediaType\":\"1\",\"reason\":\"4\",\"durationTime\":65}", "");
        for (CallContent c : rebuilt(call, CallContent::new, CallContent.CREATOR)) {
            // The parsed bean must be rebuilt on both routes, since it is read from the content's
            // JSON each time.
            assertEquals(List.of("1", "4", 65L), List.of(c.bean.getMediaType(), c.bean.getReason(), c.bean.getDurationTime()));
        }

        // Bytes that are not JSON, or none, leave the fields null and do not throw.
        byte[] html = "<html>".getBytes(StandardCharsets.UTF_8);
        assertNull(new GiftContent(html).getName());
        // For unreadable bytes the call record's bean stays null.
        assertNull(new CallContent(html).bean);
        assertNull(new TreeContent((byte[]) null).getContent());

        // Another user's message arrives as the sender's tag and bytes and is rebuilt by the registered class.
        RongIMClient.registerMessageType(GiftContent.class);
        List<Message> received = new ArrayList<>();
        OnReceiveMessageWrapperListener listener = new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                received.add(message);
            }
        };
        RongCoreClient.addOnReceiveMessageListener(listener);
        // The message's object name is the content's tag, GT:GiftMsg.
        String objectName = Message.obtain("me", Conversation.ConversationType.PRIVATE, gift).getObjectName();
        RongCoreClient.getInstance().receive("peer", objectName, gift.encode());
        // Delivery reaches the listener through the main looper, so it is idled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Removed so the listener outlives this test's delivery no longer.
        RongCoreClient.removeOnReceiveMessageListener(listener);
        assertEquals(1, received.size());
        assertEquals("GT:GiftMsg", received.get(0).getObjectName());
        assertEquals("peer", received.get(0).getSenderUserId());
        assertEquals("a.svga", ((GiftContent) received.get(0).getContent()).getShow());
    }

    // The content decoded from its encoded bytes, and the content read back from a Parcel it was written to.
    private static <T extends MessageContent> List<T> rebuilt(T content, Function<byte[], T> decode,
                                                              Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        content.writeToParcel(parcel, 0);
        // Rewinds to the start; without it the creator would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        T fromParcel = creator.createFromParcel(parcel);
        parcel.recycle();
        // The decoded copy comes first and the Parcel copy second; callers check both the same
        // way.
        return List.of(decode.apply(content.encode()), fromParcel);
    }
}
