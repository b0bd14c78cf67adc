/*
 * Names the two modes passed to ExecutorFactory.newExecutor.
 */
package app.concurrent.pool;

public enum PoolMode {

    LOW_POWER, HIGH_SPEED
}
