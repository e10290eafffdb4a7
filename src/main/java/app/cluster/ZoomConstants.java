package app.cluster;

class ZoomConstants {
  // Width of one tile in meters at each zoom level, and of one pixel of a 512-pixel tile.
  static final double[] SCALES = new double[22];
  static final double[] METERS_PER_PIXEL = new double[22];

  static {
    for (int z = 0; z < SCALES.length; ++z) {
      // Each zoom level halves the tile width, so zoom 1 gives about 2.0E7 meters.
      SCALES[z] = 4.007501668557849E7D / (double) (1 << z);
      METERS_PER_PIXEL[z] = SCALES[z] / 512D;
    }

  }
}
