// Part of the backend stand-in (see BackendServer): wallets, recharge, withdrawals, bills and ranks.
package backend;

final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static void reset() {
    }

    static void register() {
    }
}
