// Stand-in for DashMediaSource's private manifest processing (obfuscated member D), which no artifact exposes.
package com.google.android.exoplayer2.source.dash

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DashMediaSource.D(scheduleRefresh: Boolean) {
}
