// Stand-in for a NetEase IM SDK internal under the obfuscated name the dispatch classes use (the message implementation class).
package com.netease.nimlib.session;

public class IMMessageImpl {
}
