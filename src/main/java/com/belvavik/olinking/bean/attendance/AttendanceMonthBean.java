/*
 * Models a response made of a msg string, a code string and a list of DataBeanX entries. Each
 * DataBeanX holds its year, month and date as separate ints, plus dateType, an abnormal value and
 * its own list of DataBean records. Every list is stored and returned by reference without
 * copying, and no value is checked or derived anywhere in the file. Both nested classes are
 * static, so each can be created without an outer instance.
 */
package com.belvavik.olinking.bean.attendance;

import java.util.List;

public class AttendanceMonthBean {

    private String msg;
    /**
     * Held as a String, so callers compare it as text, not as a number.
     */
    private String code;
    /**
     * The name data appears at two levels. Here it is a list of DataBeanX, while DataBeanX.data is
     * a list of DataBean, so getData() returns a different type depending on which object it is
     * called on.
     */
    private List<DataBeanX> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Year, month and date are separate ints, each 0 until set. A date is only complete once
         * all three are filled, and nothing here checks that they form a real calendar date.
         */
        private int solarMonth;
        private int solarDate;
        private int dateType;
        private int abnormal;
        private int solarYear;
        /**
         * Stays null until set, because no empty list is created by default, so code that loops
         * over it has to handle null.
         */
        private List<DataBean> data;

        public int getSolarMonth() {
            return solarMonth;
        }

        public void setSolarMonth(int solarMonth) {
            this.solarMonth = solarMonth;
        }

        public int getSolarDate() {
            return solarDate;
        }

        public void setSolarDate(int solarDate) {
            this.solarDate = solarDate;
        }

        public int getDateType() {
            return dateType;
        }

        public void setDateType(int dateType) {
            this.dateType = dateType;
        }

        public int getAbnormal() {
            return abnormal;
        }

        public void setAbnormal(int abnormal) {
            this.abnormal = abnormal;
        }

        public int getSolarYear() {
            return solarYear;
        }

        public void setSolarYear(int solarYear) {
            this.solarYear = solarYear;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Both DataBeanX and DataBean have their own abnormal field. They are independent ints, so
         * setting one leaves the other unchanged.
         */
        public static class DataBean {

            private int abnormal;
            private String address;
            private String machine;
            private String dataId;
            private String time;
            private String wifi;
            /**
             * Like every int field in this class, classIndex, appeal, type, outer and appealEnable
             * read as 0 until their setters run.
             */
            private int classIndex;
            private int appeal;
            private int type;
            private int outer;
            private int appealEnable;
            private String shitName;
            private String id;

            public String getWifi() {
                return wifi;
            }

            public void setWifi(String wifi) {
                this.wifi = wifi;
            }

            public int getClassIndex() {
                return classIndex;
            }

            public void setClassIndex(int classIndex) {
                this.classIndex = classIndex;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getMachine() {
                return machine;
            }

            public void setMachine(String machine) {
                this.machine = machine;
            }

            public int getAbnormal() {
                return abnormal;
            }

            public void setAbnormal(int abnormal) {
                this.abnormal = abnormal;
            }

            public String getDataId() {
                return dataId;
            }

            public void setDataId(String dataId) {
                this.dataId = dataId;
            }

            public int getOuter() {
                return outer;
            }

            public void setOuter(int outer) {
                this.outer = outer;
            }

            public String getShitName() {
                return shitName;
            }

            public void setShitName(String shitName) {
                this.shitName = shitName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getAppeal() {
                return appeal;
            }

            public void setAppeal(int appeal) {
                this.appeal = appeal;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getAppealEnable() {
                return appealEnable;
            }

            public void setAppealEnable(int appealEnable) {
                this.appealEnable = appealEnable;
            }
        }
    }
}
