package app.concurrent.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/** Фабрика создания Executor'ов для асинхронного выполнения задач */
public interface ExecutorFactory {

    /**
     * Each implementation decides how the mode and threadFactory shape the returned executor.
     */
    ExecutorService newExecutor(ThreadFactory threadFactory, PoolMode mode);
}
