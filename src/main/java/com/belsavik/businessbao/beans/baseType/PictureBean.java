/*
 * Wraps one image file path so it can be put in an Intent as a Parcelable. writeToParcel writes
 * the single path string and the Parcel constructor reads it back, so the order of reads matches
 * the order of writes. CREATOR rebuilds instances from a parcel.
 */
package com.belsavik.businessbao.beans.baseType;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选图/拍照结果，以"picture_result"放在Intent中返回
 */
public class PictureBean implements Parcelable {
    private String path;

    public PictureBean(String path) {
        this.path = path;
    }

    protected PictureBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
