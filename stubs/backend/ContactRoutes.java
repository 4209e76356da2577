// Part of the backend stand-in (see BackendServer): follows, fans and friends.
package backend;

final class ContactRoutes {
    private ContactRoutes() {
    }

    static void register() {
    }
}
