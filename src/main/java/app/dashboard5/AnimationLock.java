/*
 * Process-wide static flag and a shared monitor object for synchronizing on.
 */
package app.dashboard5;

public class AnimationLock {
    public static boolean initialized = false;
    public static final Object lock = new Object();
}
