/*
 * Exercises the main screen's tree-hole tab under Robolectric. The tests cover its daily counters
 * and looping background video, receiving secrets under a daily limit, replying into an IM
 * conversation, sending a secret with a picture, viewing that picture, and the pretend-couple
 * match. Each test signs users in through AppRun, opens the tab with treeHole(), and checks views,
 * toasts and started activities. Time moves by idling the main looper's fake clock. history() and
 * tags() read conversation state back from the Rong IM clients and idle that looper before
 * returning, so their callbacks have run.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.treehole.ScenarioActivity;
import com.caltato.qudao.ui.activity.treehole.TreeSendActivity;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.treehole.TreeReceiveDialog;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.TreeContent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/** The tree hole: home, receive, reply, send and the pretend-couple match. */
@RunWith(RobolectricTestRunner.class)
public class TreeHoleTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // A new app process opens the main screen on its first tab.
        MainActivity.page = 0;
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    @Test
    public void homeShowsTodaysCountsOverAVideoThatLoopsAndPausesWhenHidden() throws Exception {
        View root = treeHole(app.signIn("小明", "男"));
        // A new user starts the day with three receives, three sends and three matches.
        assertEquals("剩余3次", text(root, R.id.receiveNum));
        assertEquals("剩余3次", text(root, R.id.sendNum));
        assertEquals("今日剩余3次", text(root, R.id.jzqlNum));

        Player player = ((PlayerView) root.findViewById(R.id.playerView)).getPlayer();
        boolean looped = false;
        long last = -1;
        // Twelve steps of 250 ms cover three seconds of fake time; a position lower than the
        // previous one shows the one-second video started over.
        for (int i = 0; i < 12; i++) {
            play(250);
            looped |= player.getCurrentPosition() < last;
            last = player.getCurrentPosition();
        }
        assertTrue("the one-second video plays and starts over", looped && player.getPlayWhenReady());

        Thread.sleep(200);
        // Switching to the home tab must pause the video: after another second the player is no
        // longer set to play and its position has not moved.
        AppRun.click(root, R.id.home_false);
        long paused = player.getCurrentPosition();
        play(1000);
        assertFalse(player.getPlayWhenReady());
        assertEquals(paused, player.getCurrentPosition());
    }

    @Test
    public void receiveShowsSecretsOneAfterAnotherUntilTodaysFetchesRunOut() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        View root = treeHole(main);
        AppRun.clickText(root, "收秘密");
        View dialog = AppRun.dialog(TreeReceiveDialog.class);
        assertEquals("山海", text(dialog, R.id.name));
        assertEquals("在线", text(dialog, R.id.status));
        assertEquals("一个人在城市加班的夜晚，想找人说说话", text(dialog, R.id.content));
        // The first secret has no picture, so its image view is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.img).getVisibility());

        // The swap label replaces the secret in the same dialog with one that has a picture and a
        // recently-online status.
        AppRun.clickText(dialog, "换一个");
        assertEquals("橘子汽水", text(dialog, R.id.name));
        assertEquals("刚刚在线", text(dialog, R.id.status));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img).getVisibility());
        // Her avatar and the secret's picture load from the stand-in.
        AppRun.waitFor(() -> picture(dialog, R.id.headImg) && picture(dialog, R.id.img));
        // continueBt shows the third secret of the day.
        AppRun.click(dialog, R.id.continueBt);
        assertEquals("晚风", text(dialog, R.id.name));
        // The fourth of a day is refused, and the secret shown stays.
        AppRun.click(dialog, R.id.continueBt);
        AppRun.waitFor(() -> "今日收秘密次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("晚风", text(dialog, R.id.name));

        // Leaving and re-entering the tab redraws the counter as 0. Tapping receive again then
        // offers a TipDialog whose confirm opens VipCenterActivity, checked by simple name.
        AppRun.click(dialog, R.id.back);
        AppRun.click(root, R.id.home_false);
        AppRun.click(root, R.id.tree_hole_false);
        assertEquals("剩余0次", text(root, R.id.receiveNum));
        AppRun.click(root, R.id.receive);
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        assertEquals("VipCenterActivity", AppRun.next(main).getClass().getSimpleName());
    }

    @Test
    public void replyRestartsTheChatWithTheSecretAndTagsItTreeHole() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // The IM start's tag groups (the main screen creates them once the IM start lands).
        new TagManager().createTagList();
        // An older message already in this conversation; after the reply, the history holds only
        // two messages, so the chat must have been cleared first.
        RongCoreClient.getInstance().receive(Message.obtain("user_8103", Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("以前的消息")));
        View root = treeHole(main);
        AppRun.click(root, R.id.receive);
        // sureBt replies to the first secret shown, which comes from user_8103.
        AppRun.click(AppRun.dialog(TreeReceiveDialog.class), R.id.sureBt);

        Activity chat = AppRun.next(main);
        assertEquals(ConversationActivity.class, chat.getClass());
        assertEquals("user_8103", chat.getIntent().getStringExtra("userId"));
        // The intent carries both the IM id and the app user id, which here is the IM id without
        // its user_ prefix.
        assertEquals("8103", chat.getIntent().getStringExtra("AppUserId"));
        List<Message> history = history("user_8103");
        // Newest first: index 0 is the secret as a TreeContent and index 1 is a GT:InfoMsg, and
        // the old text message is gone.
        assertEquals(2, history.size());
        assertEquals("GT:InfoMsg", history.get(1).getObjectName());
        assertEquals("一个人在城市加班的夜晚，想找人说说话", ((TreeContent) history.get(0).getContent()).getContent());
        // The conversation is in exactly these two groups, in this order.
        assertEquals("[朋友, 树洞]", tags("user_8103").toString());
    }

    @Test
    public void sendNeedsFiveCharactersAndOthersReceiveItWithItsPicture() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        AppRun.click(treeHole(main), R.id.send);
        TreeSendActivity send = AppRun.next(main);
        View root = send.getWindow().getDecorView();
        ((EditText) send.findViewById(R.id.content)).setText(" 一二三四 ");
        AppRun.click(root, R.id.button);
        assertEquals("发布内容至少需要5个字", ShadowToast.getTextOfLatestToast());

        // The album picker needs image and video read permissions before addImg opens it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        AppRun.click(root, R.id.addImg);
        pick(picture());
        ((EditText) send.findViewById(R.id.content)).setText("今天终于跑完了半程马拉松");
        AppRun.click(root, R.id.button);
        // Sending finishes the screen; the success toast is checked only after that.
        AppRun.waitFor(send::isFinishing);
        assertEquals("秘密发送成功", ShadowToast.getTextOfLatestToast());

        // A second user on the same backend receives this secret, with its text and picture, as
        // the first one offered.
        AppRun.click(treeHole(app.signIn("小红", "女")), R.id.receive);
        View dialog = AppRun.dialog(TreeReceiveDialog.class);
        assertEquals("小明", text(dialog, R.id.name));
        assertEquals("今天终于跑完了半程马拉松", text(dialog, R.id.content));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img).getVisibility());
    }

    @Test
    public void thePickedPictureOpensFullScreenUntilTapped() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        AppRun.click(treeHole(main), R.id.send);
        TreeSendActivity send = AppRun.next(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        AppRun.click(send.getWindow().getDecorView(), R.id.addImg);
        File file = picture();
        pick(file);
        AppRun.click(send.getWindow().getDecorView(), R.id.img);
        ImageActivity viewer = AppRun.next(send);
        // The viewer gets the picked file's path in the uri extra, and tapping the picture closes
        // it.
        assertEquals(file.getPath(), viewer.getIntent().getStringExtra("uri"));
        AppRun.click(viewer.getWindow().getDecorView(), R.id.img);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pretendCoupleMatchOpensTheScriptedChatElseGivesUpAfterFifteenSeconds() throws Exception {
        MainActivity main = app.signIn("小红", "女");
        new TagManager().createTagList();
        View root = treeHole(main);
        AppRun.click(root, R.id.jiazhuangqinglv);
        ScenarioActivity scenario = AppRun.next(main);
        // Four seconds of fake time are enough for a match. The scenario screen finishes and opens
        // the chat with user_8103, marked with source jzql.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity chat = AppRun.next(scenario);
        assertTrue(scenario.isFinishing());
        assertEquals("user_8103", chat.getIntent().getStringExtra("userId"));
        assertEquals("jzql", chat.getIntent().getStringExtra("source"));
        // The scene, and her profile card after it: the card's clearing of the chat keeps the scene.
        AppRun.waitFor(() -> history("user_8103").size() == 2);
        assertTrue(history("user_8103").get(1).getContent() instanceof JzqlContent);
        // Newest first, so the GT:InfoMsg card at index 0 came after the JzqlContent scene at
        // index 1.
        assertEquals("GT:InfoMsg", history("user_8103").get(0).getObjectName());
        // The match tags the conversation 情侣 and not 树洞.
        assertTrue(tags("user_8103").contains("情侣"));
        assertFalse(tags("user_8103").contains("树洞"));

        // The only waiting man is her partner now: nobody else comes up.
        AppRun.click(root, R.id.jiazhuangqinglv);
        scenario = AppRun.next(main);
        // At most fifteen one-second steps, stopping early once the screen finishes; a match would
        // have started an activity, which the last check rules out.
        for (int i = 0; i < 15 && !scenario.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppRun.idle();
        }
        assertTrue(scenario.isFinishing());
        assertEquals("当前无适合你的用户，再等待就好了", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Opens the tree-hole tab of the main screen. */
    private static View treeHole(MainActivity main) {
        View root = main.getWindow().getDecorView();
        // Tapping tree_hole_false switches tabs, and the decor view is returned so checks can
        // reach any view in the window, including the counters.
        AppRun.click(root, R.id.tree_hole_false);
        return root;
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Whether an image view shows a loaded picture. */
    private static boolean picture(View root, int id) {
        return ((ImageView) root.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    /** Lets the players run for a while of the fake clock. */
    private static void play(long millis) throws InterruptedException {
        // Advances the fake clock, sleeps briefly in real time, then idles again so work posted
        // during that wait also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user picks a picture in the album screen that the album picker opened. */
    private static void pick(File file) {
        // AlbumActivity.sResult is the static callback the picker waits on; calling it with one
        // image file delivers the choice without the album UI.
        AlbumFile picked = new AlbumFile();
        picked.setPath(file.getPath());
        picked.setMediaType(AlbumFile.TYPE_IMAGE);
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        AlbumActivity.sResult.onAction(result);
        AppRun.idle();
    }

    private static File picture() throws Exception {
        // A 40x30 PNG written as run.png in the cache dir; each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "run.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The conversation's messages, newest first. */
    private static List<Message> history(String targetId) {
        List<Message> out = new ArrayList<>();
        // Asks for up to 20 messages; an error leaves the list empty.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 20,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        // Idling the main looper lets the callback fill out before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    /** The names of the groups the conversation is in. */
    private static List<String> tags(String targetId) {
        ConversationIdentifier id = new ConversationIdentifier();
        id.setType(Conversation.ConversationType.PRIVATE);
        id.setTargetId(targetId);
        List<String> out = new ArrayList<>();
        // An error leaves the list empty, so a failed lookup reads as no groups.
        RongCoreClient.getInstance().getTagsFromConversation(id, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> tags) {
                for (ConversationTagInfo tag : tags) {
                    out.add(tag.getTagInfo().getTagName());
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
        // Idling the main looper lets the callback fill out before the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }
}
