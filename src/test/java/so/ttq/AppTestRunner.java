package so.ttq;

import java.time.Duration;
import java.time.LocalTime;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with the backend stand-in: the server starts (once per JVM, on a free port) and the app's hosts point at
 * it before the runner creates the Application; its classes stay outside the sandbox, so tests see the same server
 * that the app calls. Each test runs with its own database engine and chat store (Jobs.dropEngine before,
 * Jobs.releaseEngine after), begun clear of midnight.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            RunApp.startServer();
        } catch (Exception e) {
            throw new InitializationError(e);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }

    @Override
    protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> bootstrappedTestClass) throws InitializationError {
        return new HelperTestRunner(bootstrappedTestClass) {
            @Override
            protected Statement withAfters(FrameworkMethod method, Object target, Statement statement) {
                Statement test = super.withAfters(method, target, statement);
                return new Statement() {
                    @Override
                    public void evaluate() throws Throwable {
                        // Jobs count by the day: a test begins clear of midnight, so what it does and reads share a day.
                        LocalTime now = LocalTime.now();
                        if (now.isAfter(LocalTime.of(23, 57))) Thread.sleep(Duration.between(now, LocalTime.MAX).toMillis() + 2000);
                        Class<?> jobs = target.getClass().getClassLoader().loadClass(Jobs.class.getName());
                        jobs.getMethod("dropEngine").invoke(null);
                        try {
                            test.evaluate();
                        } finally {
                            jobs.getMethod("releaseEngine").invoke(null);
                        }
                    }
                };
            }
        };
    }
}
