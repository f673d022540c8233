/*
 * Drives the moments feature through real screens under Robolectric. Each test builds an AppRun,
 * signs a user in, clicks views and polls until the main looper has delivered the result. The
 * helpers chain together: moments opens the tab and waits for a row count, and mine, open, post
 * and pick walk the posting flow from my moments. postAs and fetch call the backend directly, as
 * another client would. settle advances the paused main looper so scroll callbacks, players and
 * network replies finish before assertions, and tearDown stops the backend and restores the static
 * MainActivity.page saved in setUp.
 */
package com.caltato.qudao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.net.HttpUtils;
import com.caltato.qudao.ui.activity.LoadingActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.CommentaryFragment;
import com.caltato.qudao.ui.activity.commentary.DispatchActivity;
import com.caltato.qudao.ui.activity.commentary.ImagesActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.MessageDetailsActivity;
import com.caltato.qudao.ui.activity.mine.MineCommentaryActivity;
import com.caltato.qudao.ui.adapter.UserCenterCommentaryAdapter;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.commentary.SelectPictureDialog;
import com.caltato.qudao.utils.SpUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Moments: the feed, likes, the block check, my moments, posting, who liked me. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MomentsTest {
    /**
     * Created fresh for every test; its backend holds the users, moments and likes that the
     * assertions read back.
     */
    private AppRun app;
    /**
     * MainActivity.page as it was before the test, so tearDown can put the static value back.
     */
    private int startTab;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        startTab = MainActivity.page;
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
        // The tab shown is static: later tests start on the usual tab.
        MainActivity.page = startTab;
    }

    @Test
    public void theFeedShowsRecentThenHistoryPlaysTheVideoAndOpensTheViewers() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        // A fresh backend's feed is expected to hold three moments, and moments waits until
        // exactly three rows are bound.
        RecyclerView feed = moments(main, 3);
        String texts = AppRun.texts(feed);
        assertTrue(texts, texts.contains("周末的咖啡和花") && texts.contains("晨跑五公里打卡") && texts.contains("春天来了"));
        // The seeded author's avatar loads from the stand-in.
        AppRun.waitFor(() -> ((ImageView) row(feed, 0).findViewById(R.id.headImg)).getDrawable() instanceof BitmapDrawable);

        // Once a scroll settles, the row above the last visible one plays.
        feed.smoothScrollBy(0, 1);
        // A 1 px scroll is enough to raise the scroll-state change, and settle's ten 200 ms steps
        // let it reach idle so the autoplay check runs.
        settle();
        // The 3000 dp screen fits all three rows, so the last visible row is position 2 and the
        // row that plays is position 1.
        PlayerView video = row(feed, 1).findViewById(R.id.playerView);
        assertTrue(video.getPlayer().isPlaying());

        RecyclerView pictures = row(feed, 0).findViewById(R.id.recyclerView);
        // Tapping the second of row 0's three pictures opens the viewer at index 1, so the counter
        // reads 2/3: the index plus one, over the three uris.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagesActivity images = AppRun.next(main);
        assertEquals(3, images.getIntent().getStringArrayListExtra("uris").size());
        assertEquals("2/3", ((TextView) images.findViewById(R.id.num)).getText().toString());

        // The controller overlay on the video row opens VideoActivity for that clip.
        row(feed, 1).findViewById(R.id.controller).performClick();
        VideoActivity player = AppRun.next(main);
        // The clip plays through at once on the fake clock.
        Player played = ((PlayerView) player.findViewById(R.id.playerView)).getPlayer();
        // Each poll advances the looper 200 ms so the player can progress, and polling stops once
        // it reports STATE_ENDED.
        AppRun.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return played.getPlaybackState() == Player.STATE_ENDED;
        });
        // At the end the position equals the clip's whole duration, 1000 ms.
        assertEquals(1000, played.getCurrentPosition());
    }

    @Test
    public void aLikeCountsAtOnceAndTheServerKeepsItUntilUnliked() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        RecyclerView feed = moments(main, 3);
        // The first tap likes (count 1) and the second unlikes (count 0); each count is checked
        // right after the tap and again after a pull-to-refresh reloads the row from the server.
        for (String count : new String[]{"1", "0"}) {
            AppRun.click(row(feed, 0), R.id.like);
            assertEquals(count, ((TextView) row(feed, 0).findViewById(R.id.zanNum)).getText().toString());
            ((SmartRefreshLayout) feed.getParent()).autoRefresh();
            // Lets the refresh request return and rebind row 0 before the count is read again.
            settle();
            assertEquals(count, ((TextView) row(feed, 0).findViewById(R.id.zanNum)).getText().toString());
        }
    }

    @Test
    public void theFollowedTabListsTheMomentsOfThoseIFollow() throws Exception {
        MainActivity main = app.signIn("小明", "男");
        RecyclerView feed = moments(main, 3);
        // Tapping a row opens its author's profile, where the follow button lives.
        row(feed, 0).performClick();
        UserCenterActivity profile = AppRun.next(main);
        AppRun.click(profile.getWindow().getDecorView(), R.id.followBt);
        // The button's text changing shows that the follow request came back successfully.
        AppRun.waitFor(() -> AppRun.texts(profile.getWindow().getDecorView()).contains("取消关注"));
        profile.finish();

        // The moments fragment's root holds the tab strip, and clickText picks the tab by its
        // label.
        View tab = AppRun.fragmentView(main, CommentaryFragment.class);
        AppRun.clickText(tab, "关注");
        settle();
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0, and page 1 is the
        // followed list.
        RecyclerView pages = (RecyclerView) ((ViewPager2) tab.findViewById(R.id.viewPager)).getChildAt(0);
        RecyclerView followed = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        // Only the followed author's two moments, named below, are expected here.
        AppRun.waitFor(() -> followed.getAdapter().getItemCount() == 2);
        String texts = AppRun.texts(followed);
        assertTrue(texts, texts.contains("周末的咖啡和花") && texts.contains("春天来了"));
    }

    @Test
    public void messagingAnAuthorOpensTheChatUnlessTheyBlockedMe() throws Exception {
        // A second user signs up and posts through the backend, so the feed has four rows with his
        // text-only moment at position 0.
        String author = app.backend.signedUpUser("13800000001", "阿强", "男");
        postAs(author, "/api/moments/sendMoments", "{\"content\":\"周末去爬山\"}");
        MainActivity main = app.signIn("小红", "女");
        RecyclerView feed = moments(main, 4);
        // A text-only moment shows neither player nor pictures.
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.playerViewll).getVisibility());
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.recyclerView).getVisibility());
        // The start of the chat is polled for because the tap first waits on a server reply before
        // opening anything.
        AppRun.click(row(feed, 0), R.id.button);
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent it returns, so the later assertNull sees only
        // starts made after this one.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the IM id, which is the backend user id with "user_" in front.
        assertEquals("user_" + app.backend.userIdOf(author), chat.getStringExtra("userId"));

        // He blocks me from his phone, through the server's block path.
        postAs(author, "/api/users/block", "{\"userId\":\"" + MyApp.userInfoBean.getData().getUserId() + "\"}");
        AppRun.click(row(feed, 0), R.id.button);
        AppRun.waitFor(() -> "您已被对方拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // After the block the tap ends in the toast alone, and no new screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myMomentsListsWhatIPostedAndDeletesAfterConfirming() throws Exception {
        MainActivity main = app.signIn("小红", "女");
        // mine also records the screen in mineScreen, which back() and post rely on.
        MineCommentaryActivity mine = mine(main);
        post(mine, "第一条动态");
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertTrue(AppRun.texts(list).contains("第一条动态"));

        AppRun.click(row(list, 0), R.id.delete);
        // Delete first shows a TipDialog, and only its sure button sends the request.
        AppRun.click(AppRun.dialog(TipDialog.class), R.id.sure);
        // An item count of 0 comes from a reload of the list, not from removing the row locally.
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The list was asked for again, so the server no longer has it.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_bg).getVisibility());
    }

    @Test
    public void postingUploadsThePicturesInOrderOrTheVideoThenSendsTheMoment() throws Exception {
        MainActivity main = app.signIn("小红", "女");
        MineCommentaryActivity mine = mine(main);
        // Two PNGs of swapped shapes, 40x20 and 20x40, so their served widths show their order,
        // plus a small non-image file used as the video.
        File[] files = {picture("a.png", 40, 20), picture("b.png", 20, 40), file("c.wav", "clip")};

        DispatchActivity dispatch = open(mine);
        pick(dispatch, R.id.picture, files[0], files[1]);
        ((EditText) dispatch.findViewById(R.id.content)).setText("两张图");
        // Sure uploads the media, then sends the moment, and the screen finishes only after that
        // completes.
        AppRun.click(dispatch.getWindow().getDecorView(), R.id.sure);
        AppRun.waitFor(dispatch::isFinishing);

        dispatch = open(mine);
        pick(dispatch, R.id.video, files[2]);
        AppRun.click(dispatch.getWindow().getDecorView(), R.id.sure);
        AppRun.waitFor(dispatch::isFinishing);

        // Back on the same my-moments screen, its adapter is polled until both new moments appear.
        mine = back();
        UserCenterCommentaryAdapter adapter = (UserCenterCommentaryAdapter) ((RecyclerView) mine.findViewById(R.id.recyclerView)).getAdapter();
        AppRun.waitFor(() -> adapter.list.size() == 2);
        // Newest first: index 0 is the video moment posted second, and index 1 is the two-picture
        // one.
        List<CommentaryListBean.MediaDOList> video = adapter.list.get(0).getAppMomentsMediaDOList();
        List<CommentaryListBean.MediaDOList> pictures = adapter.list.get(1).getAppMomentsMediaDOList();
        assertEquals("两张图", adapter.list.get(1).getContent());
        // Media type "2" marks a video entry.
        assertEquals("2", video.get(0).getMediaType());
        // The video file is served back byte for byte.
        assertArrayEquals("clip".getBytes(), fetch(video.get(0).getMediaUrl()));
        assertEquals(2, pictures.size());
        // Each picture is served back (compressed) in the order picked.
        for (int i = 0; i < 2; i++) {
            byte[] served = fetch(pictures.get(i).getMediaUrl());
            // Widths 40 then 20 confirm the picked order, and the pictures keep their dimensions
            // after compression.
            assertEquals(i == 0 ? 40 : 20, ImageIO.read(new ByteArrayInputStream(served)).getWidth());
        }
    }

    @Test
    public void whoLikedMyMomentsShowsUnreadUntilSeenAndClears() throws Exception {
        MainActivity author = app.signIn("小红", "女");
        // Her token is kept so the app can switch back to her after the fan signs in on the same
        // device.
        String token = SpUtils.getString(RuntimeEnvironment.getApplication(), "TOKEN");
        post(mine(author), "求点赞");

        MainActivity fan = app.signIn("小明", "男");
        RecyclerView feed = moments(fan, 4);
        assertTrue(AppRun.texts(row(feed, 0)).contains("求点赞"));
        // The fan's like on her newest moment, at row 0.
        AppRun.click(row(feed, 0), R.id.like);

        // Putting her token back and starting over from LoadingActivity brings her straight to
        // MainActivity.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "TOKEN", token);
        author = AppRun.next(AppRun.launch(LoadingActivity.class, new Intent()));
        // Four rows: the three the feed starts with plus her post.
        moments(author, 4);
        TextView unread = author.findViewById(R.id.messageNum);
        AppRun.waitFor(() -> unread.getVisibility() == View.VISIBLE);
        // One like from the fan gives an unread count of 1.
        assertEquals("1", unread.getText().toString());

        AppRun.click(author.getWindow().getDecorView(), R.id.message);
        MessageDetailsActivity likes = AppRun.next(author);
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.texts(list).contains("小明"));
        // The red dot marks the like row as unread on this first view.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.redDrop).getVisibility());

        // Seen: the count is gone when the tab asks again.
        AppRun.idle();
        // Leaving for another tab and coming back makes the moments tab ask the server for the
        // unread count again.
        AppRun.click(author.getWindow().getDecorView(), R.id.tree_hole_false);
        AppRun.click(author.getWindow().getDecorView(), R.id.commentary_false);
        AppRun.waitFor(() -> unread.getVisibility() == View.GONE);

        // Clear empties the list, and a newly launched likes screen showing its empty view
        // confirms the server dropped them too.
        AppRun.click(likes.getWindow().getDecorView(), R.id.clear);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 0);
        MessageDetailsActivity again = AppRun.launch(MessageDetailsActivity.class, new Intent());
        AppRun.idle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty).getVisibility());
    }

    /**
     * A 600 dp screen so the feed is long enough to scroll past the back-to-top threshold.
     */
    @Test
    @Config(qualifiers = "w400dp-h600dp")
    public void farDownTheMomentsTabOffersBackToTopAndTappingItGoesThere() throws Exception {
        String author = app.backend.signedUpUser("13800000001", "阿强", "男");
        // Eight more moments from another user; the feed's first load is then expected to bind ten
        // rows.
        for (int i = 0; i < 8; i++) {
            postAs(author, "/api/moments/sendMoments", "{\"content\":\"第" + i + "条\"}");
        }
        MainActivity main = app.signIn("小明", "男");
        RecyclerView feed = moments(main, 10);
        ImageView icon = main.findViewById(R.id.commentary_ic);
        // Past 1000 px down, the selected tab turns into a back-to-top button once the list rests.
        feed.smoothScrollBy(0, 1500);
        settle();
        // getCreatedFromResId tells which drawable resource the tab icon was last set from.
        assertEquals(R.drawable.ic_top, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Tapping the selected tab while it shows the top icon scrolls the feed to offset 0 and
        // restores the normal icon.
        AppRun.click(main.getWindow().getDecorView(), R.id.commentary_true);
        settle();
        assertEquals(0, feed.computeVerticalScrollOffset());
        assertEquals(R.drawable.ic_commentary_true, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** Opens the moments tab and waits for its first list to hold {@code rows} rows. */
    private static RecyclerView moments(MainActivity main, int rows) {
        // Tapping commentary_false switches to the moments tab, and settle lets the fragment lay
        // out its list.
        AppRun.click(main.getWindow().getDecorView(), R.id.commentary_false);
        settle();
        RecyclerView feed = null;
        // Takes the list of the CommentaryFragment among the fragments; if there were more than
        // one, the last would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentaryFragment) {
                feed = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // An effectively final copy, needed for use inside the lambda.
        RecyclerView list = feed;
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // A last settle binds the rows, so row() finds view holders for them.
        settle();
        return list;
    }

    /**
     * The my-moments screen last opened by mine(), reused by back() and post().
     */
    private MineCommentaryActivity mineScreen;

    /** My moments, from the mine tab's entry. */
    private MineCommentaryActivity mine(MainActivity main) throws Exception {
        // fromMineTab taps the mCommentary entry on the mine tab and returns the screen it opened.
        return mineScreen = AppRun.fromMineTab(main, R.id.mCommentary);
    }

    /** Back on my moments from a screen it opened. */
    private MineCommentaryActivity back() {
        // comeBack resumes the screen after the one it started has finished.
        AppRun.comeBack(mineScreen);
        return mineScreen;
    }

    private DispatchActivity open(MineCommentaryActivity mine) throws Exception {
        AppRun.click(mine.getWindow().getDecorView(), R.id.send);
        DispatchActivity dispatch = AppRun.next(mine);
        // Grants both media read permissions on the new screen up front, so pick() reaches the
        // album without a prompt.
        shadowOf(dispatch).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        return dispatch;
    }

    /** Posts a text moment from my moments and waits for the list to show it. */
    private void post(MineCommentaryActivity mine, String text) throws Exception {
        DispatchActivity dispatch = open(mine);
        ((EditText) dispatch.findViewById(R.id.content)).setText(text);
        AppRun.click(dispatch.getWindow().getDecorView(), R.id.sure);
        AppRun.waitFor(dispatch::isFinishing);
        // The list is read from the mine argument, which callers pass as the same screen that
        // back() resumes.
        back();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> AppRun.texts(list).contains(text));
    }

    /** Taps the add cell, chooses pictures or a video in the sheet, and picks files in the album. */
    private static void pick(DispatchActivity dispatch, int choice, File... files) {
        RecyclerView grid = dispatch.findViewById(R.id.recyclerView);
        // Position 0 of the grid is the add cell.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppRun.click(AppRun.dialog(SelectPictureDialog.class), choice);
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (File f : files) {
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(f.getPath());
            albumFile.setSize(f.length());
            picked.add(albumFile);
        }
        // sResult is the album library's static result callback, and calling onAction hands over
        // the built AlbumFiles as the album would.
        AlbumActivity.sResult.onAction(picked);
        AppRun.idle();
        // Each chosen file adds one grid cell beside the add cell: two pictures give 3 cells.
        assertEquals(files.length + 1, grid.getAdapter().getItemCount());
    }

    private static File file(String name, String content) throws Exception {
        // Written to the app's cache directory with the given text as bytes.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), content.getBytes());
        return f;
    }

    private static File picture(String name, int width, int height) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An all-black RGB PNG of the given size, enough to check its width once it is served
        // back.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** A request from another user's app. */
    private static void postAs(String token, String path, String json) throws Exception {
        // The satoken header carries the other user's token, and the call goes through the app's
        // HttpUtils client builder, as the app's own requests do.
        Request request = new Request.Builder().url("https://api.example" + path).addHeader("satoken", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // Runs synchronously, and the response is closed without reading it.
        HttpUtils.httpClientBuilder.build().newCall(request).execute().close();
    }

    private static byte[] fetch(String url) throws Exception {
        // A plain OkHttpClient is enough for a media URL that the backend returned.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static View row(RecyclerView list, int position) {
        // The position must already be bound; otherwise the holder is null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets animations, players and replies run on the fake clock. */
    private static void settle() {
        // Ten rounds of 200 ms, 2 s of looper time in all, with AppRun.idle after each step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            AppRun.idle();
        }
    }
}
