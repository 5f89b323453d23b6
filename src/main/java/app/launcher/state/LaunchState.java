package app.launcher.state;

/**
 * Counts the splash restarts after a failed login: the first failure restarts the splash once.
 */
public class LaunchState {

    /**
     * The field is static, so only a new process starts it again at zero.
     */
    public static int launchCount;
}
