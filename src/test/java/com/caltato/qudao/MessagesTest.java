/*
 * Robolectric tests of messaging: the message tab's conversation groups, a private chat with
 * per-text pricing, voice, pictures, video and common phrases, the system chat (sender user_1),
 * the support chat (sender user_0), and the in-app banner versus the system notification. setUp
 * signs up a woman whose IM id, kept in peer, is "user_" plus her backend id. Each test then signs
 * in as a man and waits until the IM client reports five tags before any message is injected with
 * RongCoreClient.receive. The receive helper idles after each message, so the UI has handled it
 * before assertions run. Helpers find views in the tree: messageList picks the list on the pager's
 * current page, shown searches only visible views, and banner scans the window views.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.activity.message.CommonLanguageActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.MessageFragment;
import com.caltato.qudao.ui.activity.message.SystemMessageActivity;
import com.caltato.qudao.ui.activity.mine.CustomerActivity;
import com.caltato.qudao.ui.adapter.message.ConversationAdapter;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.ClearRecordDialog;
import com.caltato.qudao.ui.dialog.message.AudioPutDialog;
import com.caltato.qudao.ui.dialog.message.CommonDialog;
import com.caltato.qudao.ui.dialog.message.CommonSelectDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.viewsry.KFTxtContent;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.TagInfo;
import io.rong.message.TextMessage;

/** Messages: the conversation list, chats, system and support chats, the banner. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private AppRun app;
    /**
     * IM id of the female peer, "user_" plus her backend id; the pricing test strips the prefix to
     * reach her backend record.
     */
    private String peer;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // One process per test here: the main screen's last tab starts afresh.
        MainActivity.page = 0;
        // Overlay drawing is reported as allowed for every test.
        ShadowSettings.setCanDrawOverlays(true);
        // Every media source reports a duration of 1000 ms and no preparation delay, so voice
        // bubbles and message tones can reach the playing state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        peer = "user_" + app.backend.userIdOf(app.backend.signedUpUser("13700000001", "小红", "女"));
    }

    @After
    public void tearDown() throws Exception {
        // The resolver is static, so it is set back to one that returns null for every message
        // before the next test.
        RongCoreClient.blockResolver = message -> null;
        app.backend.stop();
    }

    /** Signs in as a man and waits until IM is in with its groups made, as before any message can come. */
    private MainActivity signIn() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // The count is written from the callback, so waitFor keeps re-querying until a call has
        // reported all five tags; a read before the callback runs just sees an older count.
        AtomicInteger tags = new AtomicInteger();
        AppRun.waitFor(() -> {
            RongCoreClient.getInstance().getTags(new IRongCoreCallback.ResultCallback<List<TagInfo>>() {
                @Override
                public void onSuccess(List<TagInfo> list) {
                    tags.set(list.size());
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                }
            });
            return tags.get() == 5;
        });
        return main;
    }

    private static void receive(String from, MessageContent content) {
        // Injects a private message from the given sender id, then idles so listeners and UI have
        // run before the caller asserts.
        RongCoreClient.getInstance().receive(Message.obtain(from, Conversation.ConversationType.PRIVATE, content));
        AppRun.idle();
    }

    /** The conversation list of the message tab's group on show. */
    private static RecyclerView messageList(MainActivity main) {
        // Only a MessageFragment counts; other fragments of the main screen are skipped.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageFragment) {
                ViewPager2 pager = fragment.getView().findViewById(R.id.viewPager);
                // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id,
                // so this finds the fragment of the page currently on show, not page 0.
                Fragment page = fragment.getChildFragmentManager()
                        .findFragmentByTag("f" + pager.getAdapter().getItemId(pager.getCurrentItem()));
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        // Reached when the message tab was never opened, since its fragment does not exist yet.
        throw new AssertionError("no message tab");
    }

    /** The peer writes, the user opens the message tab and the chat. */
    private ConversationActivity openChat(MainActivity main) throws Exception {
        // A single incoming message gives the list exactly one row to tap.
        receive(peer, TextMessage.obtain("在吗"));
        AppRun.click(main.getWindow().getDecorView(), R.id.message_false);
        RecyclerView list = messageList(main);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The chat is the activity launched from the main screen by that tap.
        return AppRun.next(main);
    }

    private static String chatTexts(android.app.Activity chat) {
        return AppRun.texts(chat.findViewById(R.id.recyclerView));
    }

    /** The shown view with this id under root, or null. */
    private static View shown(View root, int id) {
        // Hidden subtrees are pruned, so of a bubble's two layouts only the visible side matches;
        // the search is depth-first and returns the first match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The in-app banner, or null when none shows. */
    private static View banner() {
        // The banner is taken to be the first window view that contains a tv_title, so any such
        // window view counts.
        for (View view : AppRun.windowViews()) {
            if (view.findViewById(R.id.tv_title) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void aMessageWhileTheAppIsInTheBackgroundIsASystemNotificationThatOpensTheMainScreen() throws Exception {
        signIn();
        AppRun.toBackground();
        receive(peer, TextMessage.obtain("在吗"));
        // In the background no banner is shown; the message goes to the notification manager
        // instead.
        assertNull(banner());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("小红", shadowOf(notification).getContentTitle());
        assertEquals("在吗", shadowOf(notification).getContentText());
        // Sending the notification's pending intent launches the main screen, not the chat.
        notification.contentIntent.send();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReceivedChatIsListedUnderFriendsAndLeavesTheGroupFromItsMenu() throws Exception {
        MainActivity main = signIn();
        receive(peer, TextMessage.obtain("在吗"));
        AppRun.click(main.getWindow().getDecorView(), R.id.message_false);
        RecyclerView list = messageList(main);
        AppRun.waitFor(() -> list.getChildCount() == 1);
        String row = AppRun.texts(list.getChildAt(0));
        // The row reads name, online status and last text, then a part left unchecked, and ends
        // with an unread count of 1.
        assertTrue(row, row.startsWith("小红 | 在线 | 在吗 | ") && row.endsWith(" | 1 |"));

        // Pinned among the friends, it stays out of the video group.
        list.getChildAt(0).performLongClick();
        AppRun.idle();
        AppRun.click(AppRun.dialog(ClearRecordDialog.class), R.id.view1);
        ViewPager2 pager = AppRun.fragmentView(main, MessageFragment.class).findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false);
        AppRun.idle();
        View videoEmpty = ((View) messageList(main).getParent().getParent()).findViewById(R.id.empty_bg);
        AppRun.waitFor(videoEmpty::isShown);
        pager.setCurrentItem(0, false);

        list.getChildAt(0).performLongClick();
        AppRun.idle();
        // view2 removes the conversation, leaving the friends list with no items.
        AppRun.click(AppRun.dialog(ClearRecordDialog.class), R.id.view2);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void openingAChatShowsThePeerAndHistoryAndMarksItRead() throws Exception {
        MainActivity main = signIn();
        ConversationActivity chat = openChat(main);
        AppRun.waitFor(() -> ((TextView) chat.findViewById(R.id.nickName)).getText().toString().equals("小红"));
        assertTrue(chatTexts(chat).contains("在吗"));
        // A fresh peer shows 0℃ in the header, and every chat shows the anti-fraud tip.
        assertEquals("0℃", ((TextView) chat.findViewById(R.id.privilegeTv)).getText().toString());
        assertEquals("请勿轻信任何形式的转账要求，谨防诈骗。", ((TextView) chat.findViewById(R.id.tip)).getText().toString());

        // Back to the message tab: the row's unread count is gone.
        chat.finish();
        AppRun.comeBack(main);
        View dot = messageList(main).getChildAt(0).findViewById(R.id.dot);
        // The unread dot hides once the chat has been opened, so opening a chat marks it read.
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }

    @Test
    public void aMansTextCostsHerPriceAndEarnsHerAShareAndTooFewCoinsAskHimToRecharge() throws Exception {
        // She has set 20 coins a text (收费设置); he has 30.
        String her = peer.replace("user_", "");
        app.backend.user(her).addProperty("msgPrice", "20");
        ConversationActivity chat = openChat(signIn());
        // Coins are set after the chat opens, so the sign-in flow has already run and does not
        // overwrite the 30.
        app.backend.user(MyApp.userInfoBean.getData().getUserId()).addProperty("userCoin", 30);
        EditText input = chat.findViewById(R.id.send_et);
        input.setText("你好");
        AppRun.click(chat.getWindow().getDecorView(), R.id.send);
        AppRun.waitFor(() -> chatTexts(chat).contains("你好"));
        // A sent text clears the input.
        assertEquals("", input.getText().toString());
        assertEquals(10, app.backend.user(MyApp.userInfoBean.getData().getUserId()).get("userCoin").getAsInt());
        // 30 − 20 = 10 coins left for him, and 10 points for her, half of her 20-coin price.
        assertEquals(10.0, app.backend.user(her).get("points").getAsDouble(), 0);

        AppRun.click(chat.getWindow().getDecorView(), R.id.emoji);
        EmojiPickerView picker = chat.findViewById(R.id.emojiPicker);
        assertEquals(View.VISIBLE, picker.getVisibility());
        // The picker's listener is taken from its private field and called directly, as a tap on
        // an emoji would call it; the emoji lands in the input.
        ReflectionHelpers.<Consumer<EmojiViewItem>>getField(picker, "onEmojiPickedListener")
                .accept(new EmojiViewItem("😀", Collections.emptyList()));
        assertEquals("😀", input.getText().toString());

        AppRun.click(chat.getWindow().getDecorView(), R.id.send);
        // With 10 coins left against a 20-coin price, sending opens the recharge dialog.
        AppRun.dialog(RechargeDialog.class);
        ConversationAdapter bubbles = (ConversationAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        // The refused text stays in the adapter as its first item, marked FAILED.
        AppRun.waitFor(() -> bubbles.list.get(0).getSentStatus() == Message.SentStatus.FAILED);
    }

    @Test
    public void aHeldVoiceRecordingIsSentAndPlaysWhenTapped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConversationActivity chat = openChat(signIn());
        View audioBt = chat.findViewById(R.id.audioBt);
        long t = SystemClock.uptimeMillis();
        // Pressing the voice button opens the recording dialog; the move and the lift carry the
        // same timestamp as the press, so the recording lasts 0 s and is labelled 0'.
        audioBt.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AppRun.dialog(AudioPutDialog.class);
        audioBt.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 0, 0));
        audioBt.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRun.idle();
        // Only the visible outgoing voice layout is taken, not a hidden incoming one.
        View voice = shown(chat.findViewById(R.id.recyclerView), R.id.mineVoiceL);
        assertTrue(chatTexts(chat).contains("0'"));

        voice.performClick();
        // The chat's private player is read by reflection; tapping the bubble must start playback.
        AppRun.waitFor(() -> ReflectionHelpers.<com.caltato.qudao.manage.AudioPlayManager>getField(chat, "audioPlayManager")
                .isPlaying());
    }

    private static void pick(String path, int mediaType) {
        // Builds the album's answer by hand: a single file with its path and media type.
        AlbumFile file = new AlbumFile();
        file.setPath(path);
        file.setMediaType(mediaType);
        // The album's static result callback is called directly, as if the user had picked the
        // file in the album screen.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(file)));
        AppRun.idle();
    }

    @Test
    public void aManPicksAPictureAndAVideoThatOpenFromTheirBubbles() throws Exception {
        // Media read permissions are granted so that sendPic opens the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        ConversationActivity chat = openChat(signIn());
        View root = chat.getWindow().getDecorView();
        AppRun.click(root, R.id.sendPic);
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        pick("/sdcard/DCIM/a.jpg", AlbumFile.TYPE_IMAGE);
        shown(chat.findViewById(R.id.recyclerView), R.id.mine_pic).performClick();
        Intent image = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("file:///sdcard/DCIM/a.jpg", image.getStringExtra("uri"));

        AppRun.click(root, R.id.sendPic);
        pick("/sdcard/DCIM/b.mp4", AlbumFile.TYPE_VIDEO);
        shown(chat.findViewById(R.id.recyclerView), R.id.mineVideo).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("file:///sdcard/DCIM/b.mp4", video.getStringExtra("uri"));
    }

    @Test
    public void commonPhrasesAreAddedDeletedAndThePickedOneIsSent() throws Exception {
        ConversationActivity chat = openChat(signIn());
        AppRun.click(chat.getWindow().getDecorView(), R.id.common);
        CommonLanguageActivity phrases = AppRun.next(chat);
        RecyclerView list = phrases.findViewById(R.id.recyclerView);
        // A new user starts with the default phrases, in this order.
        AppRun.waitFor(() -> AppRun.texts(list).startsWith("你好，很高兴认识你 | 在忙什么呢？"));

        AppRun.click(phrases.getWindow().getDecorView(), R.id.add);
        View add = AppRun.dialog(CommonDialog.class);
        ((EditText) add.findViewById(R.id.content)).setText(" 晚安 ");
        AppRun.click(add, R.id.sure);
        // The new phrase is trimmed of its spaces and listed first, ahead of the defaults.
        AppRun.waitFor(() -> AppRun.texts(list).equals("晚安 | 你好，很高兴认识你 | 在忙什么呢？ | 可以交个朋友吗？ |"));
        list.getChildAt(0).performLongClick();
        // view1 in the long-press menu deletes the phrase, so the defaults head the list again.
        AppRun.click(AppRun.dialog(CommonSelectDialog.class), R.id.view1);
        AppRun.waitFor(() -> AppRun.texts(list).startsWith("你好，很高兴认识你"));

        list.getChildAt(1).performClick();
        // Tapping a phrase, here the second default, closes the phrase screen.
        assertTrue(phrases.isFinishing());
        // Hands that screen's result to the chat, which sends the phrase.
        AppRun.returnResult(chat, phrases);
        AppRun.waitFor(() -> chatTexts(chat).contains("在忙什么呢？"));
    }

    @Test
    public void aSystemNoticeOpensTheSystemMessagesFromItsBanner() throws Exception {
        MainActivity main = signIn();
        receive("user_1", TextMessage.obtain("系统维护通知"));
        // A message from user_1 is a system notice, and its banner opens the system messages
        // instead of a chat.
        banner().performClick();
        SystemMessageActivity system = AppRun.next(main);
        AppRun.waitFor(() -> chatTexts(system).contains("系统维护通知"));

        receive("user_1", TextMessage.obtain("维护已完成"));
        // A notice that arrives while the system messages are open is added to them in place.
        AppRun.waitFor(() -> chatTexts(system).contains("维护已完成"));
    }

    @Test
    public void theSystemChatIsOnTopOfTheFriendsListAndOpensTheSystemMessages() throws Exception {
        MainActivity main = signIn();
        receive("user_1", TextMessage.obtain("系统维护通知"));
        receive(peer, TextMessage.obtain("在吗"));
        AppRun.click(main.getWindow().getDecorView(), R.id.message_false);
        RecyclerView list = messageList(main);
        AppRun.waitFor(() -> list.getChildCount() == 2);
        String row = AppRun.texts(list.getChildAt(0));
        // Although the peer's message came last, the system chat is the top row.
        assertTrue(row, row.startsWith("系统消息 | 系统维护通知 | "));

        list.getChildAt(0).performClick();
        SystemMessageActivity system = AppRun.next(main);
        AppRun.waitFor(() -> chatTexts(system).contains("系统维护通知"));
    }

    @Test
    public void aSupportReplyOpensTheSupportChatWhereTheUserWritesBack() throws Exception {
        MainActivity main = signIn();
        // A KFTxtContent from user_0 counts as support, and its banner is titled "在线客服".
        receive("user_0", KFTxtContent.obtain("您好，请问有什么可以帮您"));
        assertEquals("在线客服", ((TextView) banner().findViewById(R.id.tv_title)).getText().toString());
        banner().performClick();
        CustomerActivity support = AppRun.next(main);
        AppRun.waitFor(() -> chatTexts(support).contains("您好，请问有什么可以帮您"));

        ((EditText) support.findViewById(R.id.send_et)).setText("我想咨询充值");
        AppRun.click(support.getWindow().getDecorView(), R.id.send);
        AppRun.waitFor(() -> chatTexts(support).contains("我想咨询充值"));
    }

    @Test
    public void aMessageShowsABannerWithToneThatOpensTheChatButNotOverItsOwnChat() throws Exception {
        MainActivity main = signIn();
        receive(peer, TextMessage.obtain("晚上好"));
        View banner = banner();
        assertEquals("小红", ((TextView) banner.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("晚上好", ((TextView) banner.findViewById(R.id.tv_content)).getText().toString());
        // A tone plays with the banner.
        assertTrue(AudioManager.getInstance().isPlaying());
        // The next one shows its own banner after the tone before it.
        receive(peer, TextMessage.obtain("还在吗"));
        banner = banner();
        // The second message gets a banner of its own with its own text.
        assertEquals("还在吗", ((TextView) banner.findViewById(R.id.tv_content)).getText().toString());

        banner.performClick();
        AppRun.idle();
        // Tapping the banner removes it and opens the chat with that peer.
        assertNull(banner());
        ConversationActivity chat = AppRun.next(main);
        assertEquals(peer, chat.userId);
        receive(peer, TextMessage.obtain("你在吗"));
        // A message from the peer whose chat is open shows no banner and goes straight into the
        // chat.
        assertNull(banner());
        AppRun.waitFor(() -> chatTexts(chat).contains("你在吗"));
    }
}
