/*
 * Checks login through the real HttpUtils client, routed to a test backend by swapping HttpUtils'
 * client interceptors. A dynamic proxy stands in for the view: it queues every callback's method
 * name and arguments, and each step polls that queue, so steps run in order and each waits up to
 * 10 seconds for its callback. A wrong code must reach fail(400, 验证码错误), and the code the backend
 * issued must give login a token that the backend maps to a user.
 */
package com.caltato.qudao.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.robolectric.RuntimeEnvironment;

import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.net.HttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

/** Login through the real HttpUtils against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainPresenterLoginTest {

    @Test
    public void loginHandsTheTokenAndAWrongCodeFails() throws Exception {
        Backend backend = Backend.start();
        // Clearing the shared builder's interceptors first leaves the backend's interceptor alone
        // to answer the requests.
        HttpUtils.httpClientBuilder.interceptors().clear();
        HttpUtils.httpClientBuilder.addInterceptor(backend.interceptor());
        BlockingQueue<Object[]> calls = new ArrayBlockingQueue<>(10);
        // The proxy answers every call with null, which is enough because the view's callbacks
        // only deliver results.
        MainPresenter.MainView view = (MainPresenter.MainView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MainPresenter.MainView.class},
                (proxy, method, args) -> {
                    calls.add(new Object[]{method.getName(), args});
                    return null;
                });
        MainPresenter presenter = new MainPresenter(view, RuntimeEnvironment.getApplication());
        String phone = "13800000000";

        presenter.smsCaptcha(phone, "device");
        // poll returns null after 10 seconds, and indexing that null fails the test.
        assertEquals("smsCaptcha", calls.poll(10, TimeUnit.SECONDS)[0]);

        presenter.login(phone, "wrong", "device");
        Object[] fail = calls.poll(10, TimeUnit.SECONDS);
        assertEquals("fail", fail[0]);
        // fail's arguments arrive as an array of code, then message.
        assertEquals(400, ((Object[]) fail[1])[0]);
        assertEquals("验证码错误", ((Object[]) fail[1])[1]);

        // The code the backend stored for this phone when smsCaptcha was sent.
        presenter.login(phone, backend.smsCode(phone), "device");
        Object[] login = calls.poll(10, TimeUnit.SECONDS);
        assertEquals("login", login[0]);
        String token = ((ResultBean) ((Object[]) login[1])[0]).getData();
        assertNotNull(backend.userIdOf(token));
        backend.stop();
    }
}
