/*
 * Runnable that carries an integer kind fixed at construction; two shared instances for kinds 0
 * and 1 let callers post it without allocating.
 */
package com.drameto.companion.game.forevermark;

public final class DialogRunnable implements Runnable {

    /**
     * Chooses the branch taken in run; any value other than 0 falls to the default branch.
     */
    public final int kind;

    /**
     * Shared instances, one per kind.
     */
    public static final DialogRunnable ZERO_INSTANCE = new DialogRunnable(0);
    public static final DialogRunnable ONE_INSTANCE = new DialogRunnable(1);

    public DialogRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int type = ForeverMarkDialog.NONE;
                break;
            }
            default: {
                int type = ForeverMarkDialog.NONE;
                break;
            }
        }
    }
}
