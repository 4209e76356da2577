// Stand-in for SVGAPlayer's SVGACallback: b() is "finished", c() the other playback notice, onStep the progress.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void b();

    void c();

    void onStep(int frame, double percentage);
}
