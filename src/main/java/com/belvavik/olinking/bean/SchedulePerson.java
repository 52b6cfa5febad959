/*
 * Serializable, cloneable participant of a schedule: schedule user, sName, creator, avatar,
 * company and user id. Equality and hashing use only scheduleUser, so two objects differing in
 * every other field still count as equal, and a HashSet keeps only one of them.
 */
package com.belvavik.olinking.bean;

import java.io.Serializable;
import java.util.Objects;

public class SchedulePerson implements Cloneable, Serializable {
    private String scheduleUser;
    private String sName;
    private String createUser;
    private String personIcon;
    private String companyId;
    private String userId;

    public String getScheduleUser() {
        return scheduleUser;
    }

    public void setScheduleUser(String scheduleUser) {
        this.scheduleUser = scheduleUser;
    }

    /**
     * Accessors are named getsName and setsName after the field sName.
     */
    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getPersonIcon() {
        return personIcon;
    }

    public void setPersonIcon(String personIcon) {
        this.personIcon = personIcon;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The same participant: the same scheduleUser (employee id), as the participant screens compare clones. */
    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses and is false for null; two participants whose
        // scheduleUser is null are equal, since Objects.equals treats two nulls as equal.
        return o instanceof SchedulePerson && Objects.equals(scheduleUser, ((SchedulePerson) o).scheduleUser);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, keeping the equals and hashCode
        // contract; a null scheduleUser hashes to 0.
        return Objects.hashCode(scheduleUser);
    }

    @Override
    public SchedulePerson clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy; every field is an immutable String, so the copy
        // shares nothing that can change. Because the class implements Cloneable, the declared
        // exception is not raised here.
        return (SchedulePerson) super.clone();
    }
}
