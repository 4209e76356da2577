/*
 * Implements the game-option listener interface, which declares no methods, so it adds no
 * behaviour.
 */
package com.drameto.companion.room.adapter;

public final class DefaultOptGameListener implements OptGameAdapter.OptGameListener {
}
