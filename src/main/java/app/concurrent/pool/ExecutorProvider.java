/*
 * Keeps the process-wide ExecutorFactory in a volatile static field, set to a private default. The
 * default builds fixed-size thread pools on a thread factory supplied by the caller.
 */
package app.concurrent.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {
    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    private static volatile ExecutorFactory factory = defaultFactory;

    public static ExecutorFactory getFactory() {
        return factory;
    }

    private static class DefaultExecutorFactory implements ExecutorFactory {

        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, PoolMode mode) {
            // Each executor gets one worker and a FIFO queue, so its tasks run one at a time in
            // the order they were submitted.
            return newPool(1, threadFactory, mode);
        }

        /**
         * Помимо обязательных методов, фабрика пулов вернет стандартный фиксированный пул
         **/
        public ExecutorService newPool(int count, ThreadFactory factory, PoolMode mode) {
            // Core and maximum size are equal and the queue is unbounded, so the pool never grows
            // past count threads and extra tasks wait in the queue.
            ThreadPoolExecutor executorService = new ThreadPoolExecutor(
                    count, count,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    factory);
            // Core threads also exit after 60 idle seconds, so an idle pool holds no threads.
            executorService.allowCoreThreadTimeOut(true);
            // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
            return Executors.unconfigurableExecutorService(executorService);
        }
    }
}
