// Stand-in for the TakePhoto library (com.jph.takephoto, not served by any registry): a picked picture's paths.
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String originalPath;
    private String compressPath;
    private final FromType fromType;

    public TImage(String path, FromType fromType) {
        this.originalPath = path;
        this.fromType = fromType;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public enum FromType {
        OTHER
    }
}
