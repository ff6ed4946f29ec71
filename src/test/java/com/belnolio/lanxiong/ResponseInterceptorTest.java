/*
 * Drives ResponseInterceptor through an OkHttpClient whose next interceptor returns a canned
 * response, so no socket is opened. One test feeds envelopes with object, list and boolean data,
 * plus a failure code. It checks the unwrapped body each time and the ApiException for the
 * failure. The other runs two calls at once and holds the first one partway through until the
 * second has finished, to show that neither call picks up the other's answer.
 */
package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ResponseInterceptor;
import errors.ApiException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The response interceptor hands the converters the envelope's data alone (a list wrapped as
 * {"items": [...]}) and turns any envelope code other than 1000 into an ApiException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseInterceptorTest {

    /**
     * Interceptors run in the order added, so ResponseInterceptor sees the canned envelope as the
     * network reply and returns whatever it builds from it. Try-with-resources closes the response
     * after the body is read.
     */
    private static String call(String envelope) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseInterceptor())
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"), envelope))
                        .build())
                .build();
        // The URL only needs to parse; the second interceptor answers without connecting.
        Request request = new Request.Builder().url("http://127.0.0.1/quiz-app/users/v1/getLocate").build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void unwrapsTheEnvelopeAndRejectsOtherCodes() throws Exception {
        // Object data comes back as its own JSON, a list comes back wrapped as {"items":[...]},
        // and a boolean comes back as its literal text.
        assertEquals("{\"city\":\"北京\",\"cityCode\":\"110100\"}",
                call("{\"code\":1000,\"msg\":\"success\",\"data\":{\"city\":\"北京\",\"cityCode\":\"110100\"}}"));
        assertEquals("{\"items\":[{\"configKey\":\"k\",\"configValue\":\"v\"}]}",
                call("{\"code\":1000,\"msg\":\"success\",\"data\":[{\"configKey\":\"k\",\"configValue\":\"v\"}]}"));
        assertEquals("true", call("{\"code\":1000,\"msg\":\"success\",\"data\":true}"));
        try {
            // Code 1005 must surface from execute as an ApiException that carries the envelope's
            // code and msg.
            call("{\"code\":1005,\"msg\":\"验证码错误\",\"data\":null}");
            fail("an envelope code other than 1000 must fail the call");
        } catch (ApiException e) {
            assertEquals(1005, e.code);
            assertEquals("验证码错误", e.getMessage());
        }
    }
    /** Two calls at once through the one interceptor each get their own answer. */
    @Test
    public void concurrentCallsKeepTheirOwnAnswers() throws Exception {
        // firstClosing signals that the first call has reached its body's close; secondDone
        // releases it once the second call is done.
        CountDownLatch firstClosing = new CountDownLatch(1);
        CountDownLatch secondDone = new CountDownLatch(1);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseInterceptor())
                .addInterceptor(chain -> {
                    // Each call's answer depends only on its own path, so a mixed-up answer shows
                    // as the other call's "n" value.
                    boolean first = chain.request().url().encodedPath().endsWith("/first");
                    Buffer content = new Buffer().writeUtf8("{\"code\":1000,\"msg\":\"success\",\"data\":{\"n\":\""
                            + (first ? "first" : "second") + "\"}}");
                    ResponseBody body = new ResponseBody() {
                        @Override public MediaType contentType() { return MediaType.get("application/json"); }
                        // -1 reports the length as unknown, so the body is read from the source
                        // until it is exhausted.
                        @Override public long contentLength() { return -1; }
                        @Override public BufferedSource source() { return content; }
                        @Override public void close() {
                            // the first call is held here, after its answer is built, until the second is done
                            if (first) {
                                firstClosing.countDown();
                                // While the first call is held here, any answer kept in state
                                // shared across calls would be overwritten by the second call, and
                                // the first call would then return "second".
                                try { secondDone.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
                            }
                        }
                    };
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(body).build();
                })
                .build();
        AtomicReference<String> firstAnswer = new AtomicReference<>();
        Thread firstCall = new Thread(() -> {
            try (Response r = client.newCall(new Request.Builder().url("http://127.0.0.1/first").build()).execute()) {
                firstAnswer.set(r.body().string());
            } catch (Exception e) {
                // Exceptions are stored as text so that the final assert shows them instead of
                // losing them on the worker thread.
                firstAnswer.set(e.toString());
            }
        });
        firstCall.start();
        // The second call starts only once the first is held, which guarantees the two overlap.
        firstClosing.await();
        try (Response r = client.newCall(new Request.Builder().url("http://127.0.0.1/second").build()).execute()) {
            assertEquals("{\"n\":\"second\"}", r.body().string());
        }
        secondDone.countDown();
        // join makes sure firstAnswer has been set before it is read.
        firstCall.join();
        assertEquals("{\"n\":\"first\"}", firstAnswer.get());
    }
}
