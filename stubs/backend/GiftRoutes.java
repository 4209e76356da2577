// Part of the backend stand-in (see BackendServer): gifts, backpacks and the room games.
package backend;

final class GiftRoutes {
    private GiftRoutes() {
    }

    static void reset() {
    }

    static void register() {
    }
}
