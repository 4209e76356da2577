// Stand-in for SVGAPlayer's proto MovieEntity: the audio entries of a movie.
package com.opensource.svgaplayer.proto;

import java.util.ArrayList;
import java.util.List;

public class MovieEntity {
    public final List<Object> audios = new ArrayList<>();
}
