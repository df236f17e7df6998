package com.zenbelia.mall;

import com.zenbelia.mall.global.SPMobileApplication;
import com.zenbelia.mall.http.base.SPFailuredListener;
import com.zenbelia.mall.http.base.SPSuccessListener;
import com.zenbelia.mall.http.person.SPUserRequest;
import com.zenbelia.mall.model.person.SPUser;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.net.Socket;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the stub mall server (stubs/) once for the whole test run, as its own process on
 * port 443 of the stub.ip loopback address (127.0.0.1 unless set), and stops it when the JVM ends. As a class rule it also resets the server's
 * state to its data files, and ButterKnife's click debounce, before each test class.
 */
public class StubServer extends ExternalResource {

    /**
     * Shared by every test class in the JVM. Null means no server is running.
     */
    private static Process process;

    @Override
    protected void before() throws Throwable {
        // ButterKnife turns clicks back on from a runnable on the main looper; a class that ended
        // before it ran would leave every later class's clicks dropped.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        start();
        // The reset runs before every class, even when the process was already up, so each class
        // starts from the data files.
        post("index.php?m=stub&c=stub&a=reset");
    }

    public static synchronized void start() throws Exception {
        // Later class rules reuse the running process.
        if (process != null) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-cp", System.getProperty("stub.classpath"), "stubserver.MallStubServer",
                System.getProperty("stub.ip"), "443", System.getProperty("stub.keystore"), System.getProperty("stub.password"), System.getProperty("stub.data"))
                .inheritIO().start();
        // The hook reads the field when the JVM ends, so it destroys whichever process is current
        // then.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> process.destroy()));
        // Polls the port every 100 ms for up to 30 s. A process that has already exited fails at
        // once instead of waiting out the limit.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket(System.getProperty("stub.ip"), 443)) {
                return;
            } catch (Exception e) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("stub server did not start", e);
                }
                Thread.sleep(100);
            }
        }
    }

    /** Stops the server, so that requests are refused; the next class rule starts it again. */
    public static synchronized void stop() throws InterruptedException {
        if (process != null) {
            process.destroy();
            // Waits for the exit so the port is free before start runs again.
            process.waitFor();
            process = null;
        }
    }

    private static void post(String path) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL("https://apim.shopdemo.example/" + path).openConnection();
        connection.setRequestMethod("POST");
        // Any status other than 200 fails the class before its tests run.
        if (connection.getResponseCode() != 200) {
            throw new IllegalStateException("stub server reset failed");
        }
        connection.disconnect();
    }

    /** Logs in through the login request and keeps the user, as the login screen does. */
    public static void login(String account, String password) {
        SPUser[] user = new SPUser[1];
        SPUserRequest.doLogin(account, password, new SPSuccessListener() {
            @Override
            public void onRespone(String msg, Object data) { user[0] = (SPUser) data; }
        }, new SPFailuredListener() {
            @Override
            public void onRespone(String msg, int errorCode) { throw new AssertionError(msg); }
        });
        // Blocks until the success callback has stored the user.
        waitFor(() -> user[0] != null);
        SPMobileApplication.getInstance().setLoginUser(user[0]);
    }

    /** Runs the main looper until the condition holds, as answers arrive from the server. */
    public static void waitFor(BooleanSupplier condition) {
        // The 20 s limit is checked after each turn, so a condition that holds still returns, even
        // past the deadline.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs the callbacks that answers post to the main looper. The condition is
            // read only after that.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
