/*
 * Holds one page of a lesson: its decoded text, its story name, its file name and its zero-based
 * page number. Implementing Parcelable lets a Page be put into a Bundle or an Intent and rebuilt
 * through CREATOR.
 */
package com.tortarix.spokenenglishinhindi;

import android.os.Parcel;
import android.os.Parcelable;

public class Page implements Parcelable {
    private String mText;
    private String mStoryName;
    private String mStoryFileName;
    private int mPageNumber;

    /**
     * Leaves every string field null and the page number 0 until the setters run.
     */
    public Page() {}

    public Page(String pageText, String storyName, String storyFileName, int pageNumber) {
        mText = pageText;
        mStoryName = storyName;
        mStoryFileName = storyFileName;
        mPageNumber = pageNumber;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other misaligns every field.
     */
    protected Page(Parcel in) {
        mText = in.readString();
        mStoryName = in.readString();
        mStoryFileName = in.readString();
        mPageNumber = in.readInt();
    }

    public static final Parcelable.Creator<Page> CREATOR = new Parcelable.Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            return new Page(in);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getStoryName() {
        return mStoryName;
    }

    public void setStoryName(String storyName) {
        mStoryName = storyName;
    }

    public String getStoryFileName() {
        return mStoryFileName;
    }

    public void setStoryFileName(String storyFileName) {
        mStoryFileName = storyFileName;
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    /**
     * Returns zero because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mText);
        dest.writeString(mStoryName);
        dest.writeString(mStoryFileName);
        dest.writeInt(mPageNumber);
    }
}
