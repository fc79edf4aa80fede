/*
 * Starts a local HTTP server that takes both the reply status and the body's errorCode from the
 * request path. It then sends requests through Retrofit, wrapped in ApiServerCallback, and checks
 * which ClaimCreditError ClaimCreditErrorResolver gives for each reply. The server starts before
 * each test and stops after it. call builds a fresh Retrofit for every request and hands the
 * outcome back through a one-slot queue, so the test thread waits for the answer from the callback
 * executor. A last request to a port with nothing listening checks the connectivity outcome.
 */
package com.cyvotia.core.network.networkLayer.rest;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cyvotia.core.network.DefaultExecutorSupplier;
import com.cyvotia.core.network.responses.errors.ServerError;
import com.cyvotia.raf.errorResolvers.ClaimCreditErrorResolver;
import com.cyvotia.raf.model.enums.ClaimCreditError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** A server reply travels through ApiServerCallback and is resolved to an operation's error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerErrorResolutionTest {

    /**
     * A path such as /404/util.entityNotFound carries both the status to reply with and the error
     * code to put in the JSON body.
     */
    interface Service {
        @GET("/{status}/{code}")
        Call<Void> get(@Path("status") int status, @Path("code") String code);
    }

    private HttpServer mServer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back through getAddress; a
        // backlog of 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            // Splitting "/409/util.entityExists" on "/" gives ["", "409", "util.entityExists"], so
            // index 1 is the status and index 2 is the code.
            String[] path = exchange.getRequestURI().getPath().split("/");
            byte[] body = ("{\"errorCode\":\"" + path[2] + "\",\"message\":\"m\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length goes out with the headers, so the bytes written next must be exactly
            // that many.
            exchange.sendResponseHeaders(Integer.parseInt(path[1]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges to finish.
        mServer.stop(0);
    }

    /**
     * Returns "success", the resolved ClaimCreditError, or null if no callback arrives within 20
     * seconds; a null makes the caller's assertEquals fail instead of hanging.
     */
    private static Object call(int port, int status, String code) throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + port + "/")
                .callbackExecutor(DefaultExecutorSupplier.getInstance().forCallbacks())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // One slot is enough because each call enqueues one request, and its callback adds exactly
        // one result.
        final BlockingQueue<Object> result = new ArrayBlockingQueue<>(1);
        // Both success and failure land on the callback executor. A failure arrives as a
        // SpecificError and is resolved there, before the test thread takes it from the queue.
        retrofit.create(Service.class).get(status, code).enqueue(new ApiServerCallback<Void, ServerError>(new ApiCallback<Void, ServerError>() {
            @Override public void onSuccess(Void response) { result.add("success"); }
            @Override public void onFailure(SpecificError<ServerError> error) { result.add(new ClaimCreditErrorResolver(error).resolve()); }
        }, retrofit) {});
        return result.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void repliesResolveToTheOperationsErrors() throws Exception {
        int port = mServer.getAddress().getPort();
        assertEquals("success", call(port, 200, "none"));
        assertEquals(ClaimCreditError.RewardIdNotFound, call(port, 404, "util.entityNotFound"));
        assertEquals(ClaimCreditError.ClaimAlreadyInProgress, call(port, 409, "util.entityExists"));
        // A status/code pair the operation does not know falls through to relogin or general.
        assertEquals(ClaimCreditError.RequiresRelogin, call(port, 401, "auth.expired"));
        assertEquals(ClaimCreditError.GeneralError, call(port, 404, "other.code"));
        // The socket closes when the try block ends, so the port was free a moment ago and now has
        // no listener. The request fails before any reply, and the 500 in the path is never
        // served.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(ClaimCreditError.ConnectivityError, call(closedPort, 500, "none"));
    }
}
