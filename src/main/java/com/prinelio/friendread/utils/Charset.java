package com.prinelio.friendread.utils;

/**
 * Text encodings a local book file is read in, as FileUtils.detectCharset tells them apart.
 */
public enum Charset {
    UTF8("UTF-8"),
    GBK("GBK");

    private final String name;

    Charset(String name) {
        this.name = name;
    }

    /**
     * The Java name of the encoding, for decoding the file.
     */
    public String getName() {
        return name;
    }
}
