// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a loaded animation, passed along and never
// decoded; not the real library.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
