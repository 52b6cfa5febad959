/*
 * Picker entry for a person or a department, usable both as a Parcelable and as a Serializable.
 * The Parcel constructor and writeToParcel must handle the same eight fields in the same order,
 * since Parcel data is positional. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.belvavik.olinking.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class PickBean implements Parcelable, Serializable {
    private String name;
    private String empId;
    private String userId;
    private String avatar;
    /**
     * The switchToPickBean methods set size to 1 for a person and to empNum for a department, with
     * type 1 and 2 respectively.
     */
    private int size;
    private String companyId;
    private String phone;
    private int type;

    public PickBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, the int size, two more
     * strings, then the int type. A new field must go at the same position in both methods.
     */
    protected PickBean(Parcel in) {
        name = in.readString();
        empId = in.readString();
        userId = in.readString();
        avatar = in.readString();
        size = in.readInt();
        companyId = in.readString();
        phone = in.readString();
        type = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(empId);
        dest.writeString(userId);
        dest.writeString(avatar);
        dest.writeInt(size);
        dest.writeString(companyId);
        dest.writeString(phone);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object.
        return 0;
    }

    public static final Creator<PickBean> CREATOR = new Creator<PickBean>() {
        @Override
        public PickBean createFromParcel(Parcel in) {
            return new PickBean(in);
        }

        @Override
        public PickBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when unmarshalling PickBean
            // arrays.
            return new PickBean[size];
        }
    };
}
