/*
 * Holds a menu entry's display name and file name. The constructors set both values and the
 * getters only read them.
 */
package com.tortarix.spokenenglishinhindi;

/**
 * One menu entry: the name shown and the file name that routes its click.
 */
public class Story {
    private String mName;
    private String mFileName;

    /**
     * Note the order: file name first, as Utilities.readLines passes it.
     */
    public Story(String fileName, String name) {
        mFileName = fileName;
        mName = name;
    }

    /**
     * The text is not kept: nothing reads it.
     */
    public Story(String name, String fileName, String text) {
        // Unlike the other constructor, this one takes the name first.
        mName = name;
        mFileName = fileName;
    }

    public String getName() {
        return mName;
    }

    public String getFileName() {
        return mFileName;
    }
}
