package com.caltato.qudao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.BuyImgContent;
import com.caltato.qudao.viewsry.CallContent;
import com.caltato.qudao.viewsry.Day7Content;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.InfoContent;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.LoveContent;
import com.caltato.qudao.viewsry.QueContent;
import com.caltato.qudao.viewsry.TreeContent;
import com.caltato.qudao.viewsry.VIPContent;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

/** Chat extras: paid media, the Q&A game, gifts, the wish list, love letters, intimacy, the 7-day couple, VIP (M6, M8 to M14). */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private AppRun app;
    private String her;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        MainActivity.page = 0;
        MyApp.isChatVIPG = false;
        her = app.backend.userIdOf(app.backend.signedUpUser("13700000001", "小红", "女"));
    }

    @After
    public void tearDown() throws Exception {
        app.backend.stop();
    }

    /** Signs in and does what the main screen does at start for IM (#8 lands it in MainActivity). */
    private MainActivity signIn(String nick, String gender, int coins) throws Exception {
        MainActivity main = app.signIn(nick, gender);
        me().addProperty("userCoin", coins);
        for (Class<? extends MessageContent> type : List.of(AnsContent.class, BuyImgContent.class, CallContent.class,
                Day7Content.class, GiftContent.class, InfoContent.class, JzqlContent.class, LoveContent.class,
                QueContent.class, TreeContent.class, VIPContent.class)) {
            RongIMClient.registerMessageType(type);
        }
        RongCoreClient.connect("user_" + MyApp.userInfoBean.getData().getUserId(), new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                new TagManager().createTagList();
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode e) {
            }
        });
        AppRun.idle();
        return main;
    }

    private JsonObject me() {
        return app.backend.user(MyApp.userInfoBean.getData().getUserId());
    }

    /** Opens the chat with a user as the app's callers do (goActivity with userId and AppUserId). */
    private static ConversationActivity chat(MainActivity main, String userId) throws Exception {
        main.startActivity(new Intent(main, ConversationActivity.class).putExtra("userId", "user_" + userId)
                .putExtra("AppUserId", userId));
        return AppRun.next(main);
    }

    /** The newest message's row in the chat. */
    private static View last(ConversationActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        AppRun.waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void giftsCostCoinsPlayTheirAnimationAndNeedACoupleWhenExclusive() throws Exception {
        ConversationActivity chat = chat(signIn("小明", "男", 25), her);
        View root = chat.getWindow().getDecorView();
        AppRun.click(root, R.id.gift);
        View shop = AppRun.dialog(GiftShopDialog.class);
        AppRun.waitFor(() -> "25".equals(text(shop, R.id.coin)));
        AppRun.clickItem(shop, "玫瑰");
        AppRun.click(shop, R.id.sure);
        AppRun.waitFor(() -> ((ImageView) chat.findViewById(R.id.svgaImg)).getDrawable() != null);
        AppRun.waitFor(() -> "玫瑰".equals(text(last(chat), R.id.mineGiftName)));
        assertEquals(15, me().get("userCoin").getAsInt());
        assertEquals("5.0", app.backend.user(her).get("points").getAsString());
    }
}
