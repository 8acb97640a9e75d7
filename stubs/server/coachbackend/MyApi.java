/*
 * Backend stand-in: the my tab: the coach's archive, working hours and settings.
 */
package coachbackend;

/** The coach's own data. */
final class MyApi {

    private MyApi() {
    }

    static void register(final BackendServer server) {
    }
}
