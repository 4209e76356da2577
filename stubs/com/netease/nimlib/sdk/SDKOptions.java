// Stand-in for the NetEase IM SDK's SDKOptions: the init options handed to IMKitClient (none are read).
package com.netease.nimlib.sdk;

/**
 * Carries no options in this stub, unlike the SDK's SDKOptions, which holds the app key and many
 * other settings.
 */
public class SDKOptions {
}
