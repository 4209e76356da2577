package com.google.common.primitives;

/**
 * The app's base of its component registry (app.chat.ComponentRegistry); it has no members of its
 * own.
 */
public abstract class c {
}
