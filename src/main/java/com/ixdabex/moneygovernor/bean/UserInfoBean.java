/*
 * User profile carrying progress, verification flags, a score and personal details. It implements
 * Parcelable so it can travel as an Intent extra. The Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order and with matching types, and CREATOR is how Android
 * rebuilds the object.
 */
package com.ixdabex.moneygovernor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息. Passed to LocationApplyProductActivity as a Parcelable extra.
 */
public class UserInfoBean implements Parcelable {

    private int uInfoProgress;
    /**
     * 2 实名已认证.
     */
    private int is_real_name;
    /**
     * 2 芝麻分已认证.
     */
    private int is_zmf;
    /**
     * 芝麻分, compared with ProductBean.zm_min_limit.
     */
    private double zmf;
    private String real_name;
    private String idcard;
    private String phone;
    private String head_url;
    private String city;
    private String user_name;
    private String address;
    private int gender;

    /**
     * No-argument constructor; every field stays 0 or null until it is filled.
     */
    public UserInfoBean() {
    }

    /**
     * Parcel has no field names, so each field is read back in the order writeToParcel wrote it.
     * Adding or reordering a field means changing both methods together, or later values shift
     * into the wrong fields.
     */
    protected UserInfoBean(Parcel in) {
        uInfoProgress = in.readInt();
        is_real_name = in.readInt();
        is_zmf = in.readInt();
        // A double must be read with readDouble to match writeDouble; mixing in readInt would
        // misalign every field after it.
        zmf = in.readDouble();
        // A null written by writeString comes back as null, so missing text stays missing.
        real_name = in.readString();
        idcard = in.readString();
        phone = in.readString();
        head_url = in.readString();
        city = in.readString();
        user_name = in.readString();
        address = in.readString();
        gender = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uInfoProgress);
        dest.writeInt(is_real_name);
        dest.writeInt(is_zmf);
        dest.writeDouble(zmf);
        dest.writeString(real_name);
        dest.writeString(idcard);
        dest.writeString(phone);
        dest.writeString(head_url);
        dest.writeString(city);
        dest.writeString(user_name);
        dest.writeString(address);
        dest.writeInt(gender);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels the extra.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public int getuInfoProgress() {
        return uInfoProgress;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public int getIs_zmf() {
        return is_zmf;
    }

    public double getZmf() {
        return zmf;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getCity() {
        return city;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAddress() {
        return address;
    }

    public int getGender() {
        return gender;
    }
}
