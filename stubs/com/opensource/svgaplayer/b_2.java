// Stand-in for SVGAPlayer's callback under the shrunk name the app subclasses, where the progress method is a().
package com.opensource.svgaplayer;

public interface b_2 extends SVGACallback {
    void a(int frame, double percentage);

    @Override
    default void onStep(int frame, double percentage) {
        a(frame, percentage);
    }
}
