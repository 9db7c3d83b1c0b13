// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TImage): one photo taken or picked, with the
// path of its (compressed) file.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
